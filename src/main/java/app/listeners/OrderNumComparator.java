/*
 * Orders adapter info beans ascending by order_num; Integer.compare avoids the overflow that
 * subtracting two large values could cause.
 */
package app.listeners;

import com.qx.shootingplus.bean.GetAdapterInfoBean;

import java.util.Comparator;

public final class OrderNumComparator implements Comparator<GetAdapterInfoBean.DataBean> {
    @Override
    public final int compare(GetAdapterInfoBean.DataBean o1, GetAdapterInfoBean.DataBean o2) {
        return Integer.compare(o1.getOrder_num(), o2.getOrder_num());
    }
}
