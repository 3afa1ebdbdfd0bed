/*
 * Builds one of four dialogs, chosen by constructor: type 0 (float window setting), type 1
 * (permission guide), type 2 (preinstall) and type 3 (video tutorial tips). layoutOf maps a type
 * to its layout, and getLayoutId repeats that mapping from the stored type. The permission guide
 * sets its title and tip text from the request kind, narrows Chinese locales to a region code, and
 * loads a remote guide image with an English fallback. The tips dialog fills its texts and sends
 * close, action and link clicks through TutorialClickListener to cancelListener, confirmListener
 * and callback.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.base.BaseDialog;
import app.dispatch3.DeviceUtils;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogPermissionGuideBinding;
import com.qx.shootingplusv5application.databinding.DialogVideoTutorialTipsBinding;

import java.util.Locale;

public final class ChoiceDialog extends BaseDialog {
    /**
     * Each constructor sets this to the same number it passes to layoutOf, so getLayoutId returns
     * the layout the dialog was built with.
     */
    public final int type;
    public Object callback;
    /**
     * For the permission guide this ends as "cn", "tw" or "hk" for Chinese locales, otherwise the
     * bare language code such as "en"; it goes into the guide image name.
     */
    public Object localeCode;
    // tutorial tips (type 3): the action button's and the close button's listeners
    public ViewListener confirmListener;
    public ViewListener cancelListener;

    public ChoiceDialog(Activity activity) {
        super(activity, R.style.AppDialog, layoutOf(2));
        this.type = 2;
    }

    public ChoiceDialog(Activity activity, int i) {
        super(activity, R.style.AppDialog, layoutOf(1));
        this.type = 1;
        // Fixed 300 dp width, converted to pixels for this device.
        this.width = DeviceUtils.dpToPx(activity, 300.0f);
        String language = Locale.getDefault().getLanguage();
        this.localeCode = language;
        String char_sequence = (String) DeviceUtils.getRomInfo().payload;
        // The request kind i picks the title and tip strings; a value outside 0 to 3 leaves both
        // texts as the layout has them but still loads the image for that i.
        switch (i) {
            case 0:
                ((DialogPermissionGuideBinding) this.binding).titleText.setText(
                        activity.getString(R.string.floating_window_request));
                ((DialogPermissionGuideBinding) this.binding).tipText.setText(
                        activity.getString(R.string.floating_window_request_tip));
                break;
            case 1:
                ((DialogPermissionGuideBinding) this.binding).titleText.setText(
                        activity.getString(R.string.location_info_request));
                ((DialogPermissionGuideBinding) this.binding).tipText.setText(
                        activity.getString(R.string.location_info_request_tip));
                break;
            case 2:
                ((DialogPermissionGuideBinding) this.binding).titleText.setText(
                        activity.getString(R.string.nearby_devices_request));
                ((DialogPermissionGuideBinding) this.binding).tipText.setText(
                        activity.getString(R.string.nearby_devices_request_tip));
                break;
            case 3:
                ((DialogPermissionGuideBinding) this.binding).titleText.setText(
                        activity.getString(R.string.image_storage_request));
                ((DialogPermissionGuideBinding) this.binding).tipText.setText(
                        activity.getString(R.string.image_storage_request_tip));
                break;
        }
        // Only Chinese locales are narrowed: Hong Kong or any Traditional script ("Hant") gives
        // "hk", zh_TW without Hant gives "tw", and every other one gives "cn". For example zh_CN
        // gives "cn", while zh_TW_#Hant gives "hk" because the Hant check comes first.
        if (language.equals("zh")) {
            String string = Locale.getDefault().toString();
            this.localeCode = string;
            if (!string.contains("zh_HK") && !string.contains("Hant")) {
                if (string.contains("zh_TW")) {
                    this.localeCode = "tw";
                } else {
                    this.localeCode = "cn";
                }
            } else {
                this.localeCode = "hk";
            }
        }
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity.getApplicationContext());
        StringBuilder w = androidx.activity.StringConcat.builderAround("http://files.example/v5/", char_sequence, "_");
        w.append((String) this.localeCode);
        w.append("_permission_guide");
        w.append(i);
        w.append(".png");
        String sb = w.toString();
        com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(sb);
        com.bumptech.glide.RequestManager englishRequestManager =
                com.bumptech.glide.Glide.with(activity.getApplicationContext());
        // The fallback name always uses "en", e.g. i = 2 ends in "_en_permission_guide2.png";
        // Glide starts this error request only when the localized load fails.
        String sb2 = "http://files.example/v5/" + char_sequence + "_en_permission_guide" + i + ".png";
        // the localized guide image, with a request for the English image attached
        request.error(englishRequestManager.load(sb2))
                .into(((DialogPermissionGuideBinding) this.binding).guideImage);
        ((DialogPermissionGuideBinding) this.binding)
                .cancelButton.setOnClickListener(new CallbackClickListener(this, 0));
        ((DialogPermissionGuideBinding) this.binding)
                .confirmButton.setOnClickListener(new CallbackClickListener(this, 1));
    }

    public ChoiceDialog(Context context) {
        super(context, R.style.AppDialog, layoutOf(0));
        this.type = 0;
    }

    public ChoiceDialog(Activity activity, String positiveText, String negativeText, boolean
            isCheckbox) {
        super(activity, R.style.AppDialog, layoutOf(3));
        this.type = 3;
        // 17 is Gravity.CENTER, so the tips dialog is centered, with a width ratio of 0.8.
        this.gravity = 17;
        setWidthRatio(0.8f);
        ((DialogVideoTutorialTipsBinding) this.binding).titleText.setText(positiveText);
        ((DialogVideoTutorialTipsBinding) this.binding).messageText.setText(negativeText);
        // Without isCheckbox the close button is hidden, so the close path and its cancelListener
        // call cannot be reached from the dialog.
        if (!isCheckbox)
            ((DialogVideoTutorialTipsBinding) this.binding).closeButton.setVisibility(View.GONE);
        // underline the link text
        ((DialogVideoTutorialTipsBinding) this.binding).linkText.getPaint().setFlags(8);
        TutorialClickListener tutorialClickListener = new TutorialClickListener(this, 0);
        ((DialogVideoTutorialTipsBinding) this.binding).closeButton.setOnClickListener(tutorialClickListener);
        TutorialClickListener tutorialClickListener2 = new TutorialClickListener(this, 1);
        ((DialogVideoTutorialTipsBinding) this.binding).actionButton.setOnClickListener(tutorialClickListener2);
        TutorialClickListener tutorialClickListener3 = new TutorialClickListener(this, 2);
        ((DialogVideoTutorialTipsBinding) this.binding).linkText.setOnClickListener(tutorialClickListener3);
    }

    @Override // app.base.BaseDialog
    public final int getLayoutId() {
        return layoutOf(type);
    }

    /**
     * Any type other than 0, 1 or 2, including negative values, gets the tutorial tips layout.
     */
    static int layoutOf(int type) {
        switch (type) {
            case 0:
                return R.layout.float_window_setting_dialog;
            case 1:
                return R.layout.dialog_permission_guide;
            case 2:
                return R.layout.dialog_preinstall;
            default:
                return R.layout.dialog_video_tutorial_tips;
        }
    }

    /**
     * Assumes the binding is the tutorial tips binding, as with the type 3 constructor; text goes
     * to the close button and btnText to the action button.
     */
    public void setButtonTexts(String text, String btnText) {
        ((DialogVideoTutorialTipsBinding) this.binding).closeButton.setText(text);
        ((DialogVideoTutorialTipsBinding) this.binding).actionButton.setText(btnText);
    }
}
