/*
 * Shows a controller diagram with two overlays for each stick: a dead-zone view and a live test
 * view. The constructor inflates the layout and creates the background and four overlay views
 * without adding them; setProduct then picks a background and dp coordinates for the given product
 * key and adds each view to mainLayout at those positions, scaled by toPixels. The update methods
 * afterwards feed dead-zone settings and stick readings into the overlays and switch which one is
 * visible.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;

import app.dispatch3.StringUtils;

import app.collections.KeyMapUtils;

public class HandleView extends FrameLayout {
    public final ImageView backgroundView;
    /**
     * Extra factor applied to every dp value in toPixels; setImgRes sets it before adding any
     * view, so all positions for one product share the same factor.
     */
    public float scale;
    /**
     * Container that receives the background and all overlays, each placed by its left and top
     * margins.
     */
    public final RelativeLayout mainLayout;
    /**
     * Created hidden; the update methods make it visible.
     */
    public final JoyDeathZoneSetView leftDeathZoneView;
    public final JoyDeathZoneSetView rightDeathZoneView;
    public final JoyTestView leftTestView;
    public final JoyTestView rightTestView;

    public HandleView(Context context) {
        this(context, null);
    }

    public HandleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.handleview_layout, this, true);
        mainLayout = findViewById(R.id.main_layout);
        // The background and overlays exist from here on but stay detached from the layout until
        // setProduct runs.
        backgroundView = new ImageView(getContext());
        leftDeathZoneView = new JoyDeathZoneSetView(getContext());
        rightDeathZoneView = new JoyDeathZoneSetView(getContext());
        leftDeathZoneView.setVisibility(GONE);
        rightDeathZoneView.setVisibility(GONE);
        leftTestView = new JoyTestView(getContext());
        rightTestView = new JoyTestView(getContext());
        leftTestView.setVisibility(GONE);
        rightTestView.setVisibility(GONE);
    }

    /**
     * Each case sets the scale first, then adds the background at the origin and the overlays in
     * fixed dp boxes over it; the overlays come after the background so they draw on top. All
     * views go into mainLayout, so running this a second time would add views that already have a
     * parent, which addView rejects.
     */
    private void setImgRes(String product) {
        switch (product) {
            case "951":
            case "1321":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.icon_rocker_diagram_q36);
                // For these keys only the left overlays are added; the right ones stay detached,
                // so right-side updates change views that are never shown.
                addPositionedView(this.backgroundView, 0, 0, 250, 140);
                addPositionedView(this.leftDeathZoneView, 238, 0, 40, 40);
                addPositionedView(this.leftTestView, 238, 0, 40, 40);
                break;
            case "1081":
            case "1211":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.q133_set_bg);
                addPositionedView(this.backgroundView, 0, 0, 320, 160);
                // The two stick boxes sit at different heights here, 26 and 74 dp from the top.
                addPositionedView(this.leftDeathZoneView, 17, 26, 38, 38);
                addPositionedView(this.leftTestView, 17, 26, 38, 38);
                addPositionedView(this.rightDeathZoneView, 270, 74, 38, 38);
                addPositionedView(this.rightTestView, 270, 74, 38, 38);
                break;
            case "1091":
            case "1171":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.icon_rocker_diagram_q37);
                addPositionedView(this.backgroundView, 0, 0, 280, 142);
                addPositionedView(this.leftDeathZoneView, 80, 82, 35, 35);
                addPositionedView(this.leftTestView, 80, 82, 35, 35);
                addPositionedView(this.rightDeathZoneView, 167, 82, 36, 36);
                addPositionedView(this.rightTestView, 167, 82, 36, 36);
                break;
            case "1101":
            case "1161":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.q37_xsp_bg);
                addPositionedView(this.backgroundView, 0, 0, 280, 142);
                // In this layout the left test view sits one dp to the right of the left dead-zone
                // view.
                addPositionedView(this.leftDeathZoneView, 36, 41, 36, 36);
                addPositionedView(this.leftTestView, 37, 41, 36, 36);
                addPositionedView(this.rightDeathZoneView, 167, 82, 36, 36);
                addPositionedView(this.rightTestView, 167, 82, 36, 36);
                break;
            case "1151":
            case "1481":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.q38_xsp_set_bg);
                addPositionedView(this.backgroundView, 0, 0, 320, 153);
                addPositionedView(this.leftDeathZoneView, 89, 86, 51, 51);
                addPositionedView(this.leftTestView, 89, 86, 51, 51);
                addPositionedView(this.rightDeathZoneView, 181, 86, 51, 51);
                addPositionedView(this.rightTestView, 181, 86, 51, 51);
                break;
            case "1221":
            case "1361":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.q34_set_bg);
                addPositionedView(this.backgroundView, 0, 0, 320, 226);
                // One specific phone model gets its own overlay positions; every other model takes
                // the else branch, where the test and dead-zone views differ by one dp
                // horizontally.
                if (MyApplication.getPhone().getModel().equals("DUK-TL30")) {
                    addPositionedView(this.leftDeathZoneView, 50, 52, 49, 49);
                    addPositionedView(this.leftTestView, 50, 52, 49, 49);
                    addPositionedView(this.rightDeathZoneView, 162, 103, 49, 49);
                    addPositionedView(this.rightTestView, 162, 103, 49, 49);
                    break;
                } else {
                    addPositionedView(this.leftDeathZoneView, 56, 52, 49, 49);
                    addPositionedView(this.leftTestView, 55, 52, 49, 49);
                    addPositionedView(this.rightDeathZoneView, 177, 103, 49, 49);
                    addPositionedView(this.rightTestView, 178, 103, 49, 49);
                    break;
                }
            // Single-stick layout like the first case: the right overlays are not added.
            case "1281":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.icon_rocker_diagram_q36_pro);
                addPositionedView(this.backgroundView, 0, 0, 300, 168);
                addPositionedView(this.leftDeathZoneView, 44, 54, 63, 63);
                addPositionedView(this.leftTestView, 44, 54, 63, 63);
                break;
            case "1331":
            case "1501":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.q39_set_bg);
                addPositionedView(this.backgroundView, 0, 0, 315, 200);
                addPositionedView(this.leftDeathZoneView, 47, 45, 54, 54);
                addPositionedView(this.leftTestView, 47, 45, 54, 54);
                addPositionedView(this.rightDeathZoneView, 175, 103, 54, 54);
                addPositionedView(this.rightTestView, 175, 103, 54, 54);
                break;
            case "1351": {
                this.scale = 1.0f;
                // The factory data value picks between two backgrounds; with value 1 the left
                // stick box moves to 43,43, otherwise to 85,91, while the right box stays at
                // 173,91.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryData() == 1) {
                    this.backgroundView.setBackgroundResource(R.mipmap.q37_pro_pa_set_bg);
                    addPositionedView(this.backgroundView, 0, 0, 300, 164);
                    addPositionedView(this.leftDeathZoneView, 43, 43, 42, 42);
                    addPositionedView(this.leftTestView, 43, 43, 42, 42);
                    addPositionedView(this.rightDeathZoneView, 173, 91, 42, 42);
                    addPositionedView(this.rightTestView, 173, 91, 42, 42);
                } else {
                    this.backgroundView.setBackgroundResource(R.mipmap.q37_pro_pb_set_bg);
                    addPositionedView(this.backgroundView, 0, 0, 300, 164);
                    addPositionedView(this.leftDeathZoneView, 85, 91, 42, 42);
                    addPositionedView(this.leftTestView, 85, 91, 42, 42);
                    addPositionedView(this.rightDeathZoneView, 173, 91, 42, 42);
                    addPositionedView(this.rightTestView, 173, 91, 42, 42);
                }
                break;
            }
            // These four keys share one background and one set of positions.
            case "1381":
            case "1391":
            case "1401":
            case "1421":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.q34b_set_bg);
                addPositionedView(this.backgroundView, 0, 0, 300, 212);
                addPositionedView(this.leftDeathZoneView, 52, 49, 46, 46);
                addPositionedView(this.leftTestView, 52, 49, 46, 46);
                addPositionedView(this.rightDeathZoneView, 166, 97, 46, 46);
                addPositionedView(this.rightTestView, 166, 97, 46, 46);
                break;
            // Same positions as the previous group, with a different background.
            case "1461":
            case "1561":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.q34u_bg);
                addPositionedView(this.backgroundView, 0, 0, 300, 212);
                addPositionedView(this.leftDeathZoneView, 52, 49, 46, 46);
                addPositionedView(this.leftTestView, 52, 49, 46, 46);
                addPositionedView(this.rightDeathZoneView, 166, 97, 46, 46);
                addPositionedView(this.rightTestView, 166, 97, 46, 46);
                break;
            case "1521":
            case "1571":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.q34p2_bg);
                addPositionedView(this.backgroundView, 0, 0, 300, 212);
                // The stick boxes sit one dp higher than in the neighbouring groups.
                addPositionedView(this.leftDeathZoneView, 52, 48, 46, 46);
                addPositionedView(this.leftTestView, 52, 48, 46, 46);
                addPositionedView(this.rightDeathZoneView, 166, 96, 46, 46);
                addPositionedView(this.rightTestView, 166, 96, 46, 46);
                break;
            case "1531":
            case "1581":
                this.scale = 1.0f;
                this.backgroundView.setBackgroundResource(R.mipmap.q34u2_bg);
                addPositionedView(this.backgroundView, 0, 0, 300, 212);
                addPositionedView(this.leftDeathZoneView, 52, 49, 46, 46);
                addPositionedView(this.leftTestView, 52, 49, 46, 46);
                addPositionedView(this.rightDeathZoneView, 166, 97, 46, 46);
                addPositionedView(this.rightTestView, 166, 97, 46, 46);
                break;
            // Any key not listed uses this generic diagram; it is the only case with scale 0.83,
            // so its 336 by 173 dp background becomes about 279 by 144 dp before conversion.
            default:
                this.backgroundView.setBackgroundResource(R.mipmap.icon_rocker_diagram);
                this.scale = 0.83f;
                addPositionedView(this.backgroundView, 0, 0, 336, 173);
                addPositionedView(this.leftDeathZoneView, 15, 19, 48, 48);
                addPositionedView(this.rightDeathZoneView, 276, 19, 48, 48);
                addPositionedView(this.leftTestView, 15, 19, 48, 48);
                addPositionedView(this.rightTestView, 276, 19, 48, 48);
                break;
        }
    }

    /**
     * This multiplies dp by 1.5 more when KeyMapUtils.isLargeScreen holds. For example, 40 dp at scale 1 becomes 60 dp
     * before conversion.
     */
    public final int toPixels(float dp) {
        // In the default layout a 48 dp width becomes 48 × 1.5 × 0.83 = 59.76 dp on a large screen
        // and 39.84 dp otherwise, before StringUtils.dpToPx converts it.
        if (KeyMapUtils.isLargeScreen(getContext())) {
            return StringUtils.dpToPx(getContext(), (dp * 1.5f) * this.scale);
        }
        return StringUtils.dpToPx(getContext(), dp * this.scale);
    }

    public final void updateLeftDeathZone(int deathZone, int position) {
        // Showing the dead-zone view here does not hide the left test view; updateLeftTest decides
        // which of the two stays visible afterwards.
        this.leftDeathZoneView.setVisibility(VISIBLE);
        // JoyDeathZoneSetView.onDraw reads these fields, so invalidating the overlay redraws it
        // with the new values.
        this.leftDeathZoneView.deathZone = deathZone;
        this.leftDeathZoneView.position = position;
        this.leftDeathZoneView.invalidate();
        this.invalidate();
    }

    public final void updateLeftTest(int x, int y) {
        // 摇杆居中时显示死区视图
        if (x == 128 && y == 128) {
            this.leftTestView.setVisibility(GONE);
            this.leftDeathZoneView.setVisibility(VISIBLE);
        } else {
            // Any other pair, even with one axis still at 128, counts as moved and swaps the
            // visibility.
            this.leftTestView.setVisibility(VISIBLE);
            this.leftDeathZoneView.setVisibility(GONE);
        }
        // The coordinates are stored even while the test view is hidden, so it shows the latest
        // reading once it reappears.
        this.leftTestView.knobX = x;
        this.leftTestView.knobY = y;
        this.leftTestView.invalidate();
        this.invalidate();
    }

    public final void updateRightDeathZone(int deathZone, int position) {
        // Right-side counterpart of updateLeftDeathZone, with the same effect on the right
        // overlay.
        this.rightDeathZoneView.setVisibility(VISIBLE);
        this.rightDeathZoneView.deathZone = deathZone;
        this.rightDeathZoneView.position = position;
        this.rightDeathZoneView.invalidate();
        this.invalidate();
    }

    public final void addPositionedView(View child, int leftDp, int topDp, int widthDp, int heightDp) {
        // All four dp values go through toPixels, so position and size scale together; leftDp 15
        // and topDp 19 at scale 0.83 become margins of 12.45 and 15.77 dp before conversion.
        int leftMargin = toPixels(leftDp);
        int topMargin = toPixels(topDp);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(toPixels(widthDp), toPixels(heightDp));
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        // Throws if the child already has a parent, so each view can be placed only once.
        mainLayout.addView(child, params);
    }

    public void setProduct(String productId) {
        // The background and overlay positions are chosen from the product key here; an unknown
        // key falls to the generic layout.
        this.setImgRes(productId);
        this.invalidate();
    }
}
