/*
 * An Rx consumer whose branch is fixed by kind at construction, so one class serves as both the
 * success and the error handler of the same request. On success it turns the response list into a
 * chat message, appends it to the activity's message list, hands that list to the adapter and
 * scrolls to the end. In every other case it asks the activity for the failure reply. All access
 * to the activity goes through the presenter's listener field, which is read again on every call.
 */
package app.presenter;

import com.qx.shootingplus.bean.AppHelpQAInfoBean;
import com.qx.shootingplus.bean.ArrivedMessageBean;
import com.qx.shootingplus.bean.GetAppHelpRelatedListBean;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;

import java.util.ArrayList;
import java.util.List;

import app.list.item.ArrivedMessageEntity;
import app.tutorial2.CustomerPresenter;
import io.reactivex.functions.Consumer;

/**
 * The answer to a help entry the user tapped in the customer-service chat (getAppHelpRelatedList).
 * Kind 0 takes the response: its first entry becomes the reply shown in the chat and the others
 * its related questions; a failed or empty response shows the failure reply. Kind 1 takes the
 * request's error and shows the failure reply.
 */
public final class IntelligentCustomerConsumer implements Consumer<Object> {

    public final CustomerPresenter presenter;
    /**
     * 0 selects the success path, and any other value, not only 1, shows the failure reply.
     */
    public final int kind;

    public IntelligentCustomerConsumer(CustomerPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // The chat may already be closed; then there is nobody to show the answer to.
        if (!(presenter.listener instanceof IntelligentCustomerActivity)) {
            return;
        }
        IntelligentCustomerActivity activity = (IntelligentCustomerActivity) presenter.listener;
        switch (kind) {
            case 0:
                // Unchecked cast: a kind-0 consumer must only receive a GetAppHelpRelatedListBean,
                // or accept throws ClassCastException.
                GetAppHelpRelatedListBean bean = (GetAppHelpRelatedListBean) result;
                // Any code other than 1000, a null list or an empty one counts as failure. On that
                // path dismissDialog is not called and nothing is added to the chat.
                if (bean.getCode() != 1000 || bean.getData() == null || bean.getData().isEmpty()) {
                    activity.showFailedReply();
                    return;
                }
                activity.dismissDialog();
                GetAppHelpRelatedListBean.DataBean first = bean.getData().get(0);
                AppHelpQAInfoBean.BestReplyBean bestReply = new AppHelpQAInfoBean.BestReplyBean();
                bestReply.setHelp_id(first.getHelp_id());
                bestReply.setTitle(first.getTitle());
                bestReply.setContent_title(first.getContent_title());
                bestReply.setUse_type(first.getUse_type());
                bestReply.setQuestion_type(first.getQuestion_type());
                bestReply.setImgtext_web_view(first.getImgtext_web_view());
                bestReply.setVideo_pic(first.getVideo_pic());
                bestReply.setVideo_url(first.getVideo_url());
                List<AppHelpQAInfoBean.RelatedListBean> relatedList = new ArrayList<>();
                // Starts at 1 because entry 0 became the best reply, so a one-entry list gives an
                // empty related list. Each help id is turned into a string for the related bean.
                for (int i = 1; i < bean.getData().size(); i++) {
                    AppHelpQAInfoBean.RelatedListBean related = new AppHelpQAInfoBean.RelatedListBean();
                    related.setTitle(bean.getData().get(i).getTitle());
                    related.setHelp_id(String.valueOf(bean.getData().get(i).getHelp_id()));
                    relatedList.add(related);
                }
                ArrivedMessageBean message = new ArrivedMessageBean();
                message.setContent(first.getTitle());
                message.setBestReply(bestReply);
                message.setRelatedList(relatedList);
                message.setCreateTimeMillis(System.currentTimeMillis());
                ArrivedMessageEntity entity = new ArrivedMessageEntity();
                entity.message = message;
                // The new entity is appended to the activity's own list before that same list is
                // passed to setList.
                activity.messages.add(entity);
                activity.intelligentAdapter.setList(activity.messages);
                // getItemCount() - 1 is the last adapter position, which after setList is the
                // reply just appended.
                activity.binding.rvMessages.scrollToPosition(activity.intelligentAdapter.getItemCount() - 1);
                break;
            default:
                activity.showFailedReply();
                break;
        }
    }
}
