/*
 * Draws a gamepad test diagram for the selected product: a background picture inside mainLayout,
 * one image view per key, and stick indicators, each placed at fixed dp positions so a key can be
 * lit while it is held. setProduct drives the setup. It stores the name, rebuilds keyBeans (key
 * name to HandleKeyBean) for that name, detaches every key view and both stick views, lets
 * updateLayout size mainLayout and add back the views that product uses, then calls setBg. After
 * that, setKeyPressed looks a key name up in both keyViews and keyBeans and swaps that view's
 * image between the bean's blue and gray resources. updateJoyPosition moves the left stick
 * indicator and shows or hides it. Key names are plain strings such as "A", "up", "L1", "HOME" or
 * "extra1", and they must match exactly between the two maps.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.HandleKeyBean;
import com.qx.shootingplusv5application.R;

import app.dispatch3.StringUtils;

import keymap.KeyMapManager;

/**
 * A FrameLayout whose direct content is the inflated layout; every key and stick view is added to
 * mainLayout inside it, never to this FrameLayout itself.
 */
public class KeyTestHandleView extends FrameLayout {
    /**
     * The RelativeLayout from the inflated layout that carries the background picture and receives
     * every key and stick view. updateLayout replaces its LayoutParams, so its size depends on the
     * product.
     */
    public final RelativeLayout mainLayout;
    /**
     * Name of the product now shown; it stays null until setProduct is called with a non-null
     * name. It is public, but assigning it directly skips the rebuild that setProduct performs,
     * while updateLayout still reads it.
     */
    public String productName;

    /**
     * One view per key, built in code with no layout params and left unattached until updateLayout
     * adds the ones the current product uses; a key the product does not use keeps a detached
     * view.
     */
    public final ImageView aButton, bButton, xButton, yButton;
    public final ImageView startButton, selectButton, homeButton, extra1Button, extra2Button;
    public final ImageView l1Button, r1Button, l2Button, r2Button;
    public final ImageView l3Button, r3Button;
    public final ImageView upButton, downButton, leftButton, rightButton;
    /**
     * Stick indicators. Each is added at the same spot as the matching L3 or R3 view and after it,
     * so it draws above that view. Both start GONE, and only leftJoy is driven by
     * updateJoyPosition.
     */
    public final JoyTestView leftJoy, rightJoy;

    /**
     * Fixed map from key name to view, filled by the constructor with 19 entries. setKeyPressed
     * finds views through it and setProduct walks it to detach every key view; the two stick views
     * are not in it.
     */
    public final ArrayMap keyViews = new ArrayMap<>();
    /**
     * Map from key name to HandleKeyBean for the current product, replaced as a whole by
     * setPreResViewDataByPName. It is empty until the first product is set, so setKeyPressed does
     * nothing before then. A key with no entry here is never lit, even when its view is on screen.
     */
    public ArrayMap keyBeans = new ArrayMap<>();

    /**
     * Code-only constructor; with null attrs every HandleView attribute falls back to the default
     * passed to its getter.
     */
    public KeyTestHandleView(Context context) {
        this(context, null);
    }

    /**
     * Constructor used when the view is inflated from XML; it passes 0 as the default style
     * attribute.
     */
    public KeyTestHandleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the base layout, creates every key and stick view, and registers the key views by
     * name. Nothing is placed on screen until setProduct runs updateLayout.
     */
    public KeyTestHandleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HandleView);

        float offsetLeft = typedArray.getDimension(R.styleable.HandleView_bgMarginLeft, 0f);
        float offsetRight = typedArray.getDimension(R.styleable.HandleView_bgMarginRight, 0f);
        float offsetTop = typedArray.getDimension(R.styleable.HandleView_bgMarginTop, 0f);
        float offsetBottom = typedArray.getDimension(R.styleable.HandleView_bgMarginBottom, 0f);
        boolean hasShake = typedArray.getBoolean(R.styleable.HandleView_hasShake, false);

        // Recycled only after every value has been read, because a TypedArray must not be used
        // once recycle() has been called.
        typedArray.recycle();

        // Passing this as the root attaches the inflated content to this FrameLayout, which lets
        // findViewById find main_layout; the cast requires that id to be a RelativeLayout in that
        // layout.
        LayoutInflater.from(context).inflate(R.layout.test_key_handleview_layout, this);
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        extra1Button = new ImageView(getContext());
        extra2Button = new ImageView(getContext());
        l3Button = new ImageView(getContext());
        r3Button = new ImageView(getContext());
        leftJoy = new JoyTestView(getContext());
        rightJoy = new JoyTestView(getContext());
        // Both indicators stay hidden until updateJoyPosition reports a non-resting position, so a
        // product layout that adds them shows nothing there at first.
        leftJoy.setVisibility(GONE);
        rightJoy.setVisibility(GONE);

        startButton = new ImageView(getContext());
        selectButton = new ImageView(getContext());
        homeButton = new ImageView(getContext());

        upButton = new ImageView(getContext());
        rightButton = new ImageView(getContext());
        leftButton = new ImageView(getContext());
        downButton = new ImageView(getContext());

        aButton = new ImageView(getContext());
        bButton = new ImageView(getContext());
        xButton = new ImageView(getContext());
        yButton = new ImageView(getContext());

        l1Button = new ImageView(getContext());
        l2Button = new ImageView(getContext());
        r1Button = new ImageView(getContext());
        r2Button = new ImageView(getContext());

        // These strings are the names that keyBeans and callers of setKeyPressed must use; a name
        // spelled differently, such as "home" instead of "HOME", never matches a view.
        keyViews.put("A", aButton);
        keyViews.put("B", bButton);
        keyViews.put("X", xButton);
        keyViews.put("Y", yButton);

        keyViews.put("up", upButton);
        keyViews.put("down", downButton);
        keyViews.put("left", leftButton);
        keyViews.put("right", rightButton);

        keyViews.put("L1", l1Button);
        keyViews.put("L2", l2Button);
        keyViews.put("R1", r1Button);
        keyViews.put("R2", r2Button);

        keyViews.put("start", startButton);
        keyViews.put("select", selectButton);
        keyViews.put("HOME", homeButton);

        keyViews.put("L3", l3Button);
        keyViews.put("R3", r3Button);

        // extra1 and extra2 get beans only for 1521, 1531, 1571 and 1581, and get positions only
        // for 1531 and 1581.
        keyViews.put("extra1", extra1Button);
        keyViews.put("extra2", extra2Button);
    }

    /**
     * Picks mainLayout's background picture from the product name. A null name throws
     * NullPointerException, because a Java switch on a String calls hashCode on it. setProduct
     * calls this after updateLayout, so where the two choose different pictures this one is what
     * stays: for "1521" and "1571", updateLayout sets q34u_bg and this method then replaces it
     * with q34p2_bg.
     */
    private void setBg(String productName) {
        // Names that share a case share a picture. A name listed in no case keeps whatever
        // background updateLayout set; "1281", for example, keeps q36_pro_bg.
        switch (productName) {
            case "951":
            case "1321":
                mainLayout.setBackgroundResource(R.mipmap.q36_bg);
                break;
            case "1331":
            case "1501":
                mainLayout.setBackgroundResource(R.mipmap.q39_bg);
                break;
            case "1221":
            case "1361":
                mainLayout.setBackgroundResource(R.mipmap.q34x_bg);
                break;
            case "1461":
            case "1561":
                mainLayout.setBackgroundResource(R.mipmap.q34u_bg);
                break;
            case "1521":
            case "1571":
                mainLayout.setBackgroundResource(R.mipmap.q34p2_bg);
                break;
            case "1531":
            case "1581":
                mainLayout.setBackgroundResource(R.mipmap.q34u2_bg);
                break;
            case "1381":
            case "1391":
            case "1401":
            case "1421":
                mainLayout.setBackgroundResource(R.mipmap.q34b_bg);
                break;
            case "1081":
            case "1211":
                mainLayout.setBackgroundResource(R.mipmap.q133xpv_bg);
                break;
            case "1091":
            case "1171":
                mainLayout.setBackgroundResource(R.mipmap.q37_xdv_bg);
                break;
            case "1101":
            case "1161":
                mainLayout.setBackgroundResource(R.mipmap.q37_xsp_bg);
                break;
            case "1151":
            case "1481":
                mainLayout.setBackgroundResource(R.mipmap.q38_xsp_bg);
                break;
            case "1351":
                // For "1351" the picture depends on the device's factory data: 1 selects the pa
                // picture and any other value the pb picture. The call chain dereferences
                // MyApplication.instance, its gameDeviceBean and the device info, so each must be
                // non-null here. updateLayout reads the same value for its positions.
                int type = MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryData();
                if (type == 1) {
                    mainLayout.setBackgroundResource(R.mipmap.q37_pro_pa_bg);
                } else {
                    mainLayout.setBackgroundResource(R.mipmap.q37_pro_pb_bg);
                }
                break;
        }
    }

    /**
     * Builds keyBeans for the product through an if/else chain in which the first matching branch
     * wins. A non-null name that no branch lists, including an empty one, falls back to
     * KeyMapManager.getDefaultKeyMap(). Each custom branch builds a fresh ArrayMap and assigns it,
     * so the map cleared at the top is replaced rather than refilled. The sets differ in coverage:
     * "1281" has 11 keys, most groups have 17, and the 1521/1531/1571/1581 group has 19.
     */
    private void setPreResViewDataByPName(String productName) {
        keyBeans.clear();
        // make sure the key map manager singleton exists
        if (KeyMapManager.instance == null) {
            // Double-checked creation: the second null test inside the lock stops a thread that
            // waited for the lock from replacing an instance another thread has just created here.
            // This runs before either getDefaultKeyMap call below.
            synchronized (KeyMapManager.class) {
                if (KeyMapManager.instance == null) {
                    KeyMapManager.instance = new KeyMapManager();
                }
            }
        }
        // Only 951 and 1321 take the default map explicitly; the final else gives the same default
        // to every name not listed.
        if ((StringUtils.isNotEmpty(productName) && productName.equals("951")) ||
                (StringUtils.isNotEmpty(productName) && productName.equals("1321"))) {
            keyBeans = KeyMapManager.getDefaultKeyMap();
        } else if (StringUtils.isNotEmpty(productName) && productName.equals("1281")) {
            // 1281 maps only face, shoulder and system keys. With no bean for up, down, left,
            // right, L3 or R3, setKeyPressed ignores those names for this product.
            ArrayMap bean = new ArrayMap<>();
            bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q36_a_pre, false));
            bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q36_b_pre, false));
            bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q36_x_pre, false));
            bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q36_y_pre, false));
            bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q36_l_pre, false));
            bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q36_l2_pre, false));
            bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q36_r_pre, false));
            bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q36_r2_pre, false));
            bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q36_home_pre, false));
            bean.put("start", new HandleKeyBean("start", 0, R.mipmap.q36_pro_select_pre, false));
            bean.put("select", new HandleKeyBean("select", 0, R.mipmap.q36_pro_start_pre, false));
            keyBeans = bean;
        } else if ((StringUtils.isNotEmpty(productName) && "1091".equals(productName)) || ("1171".equals(productName) || "1101".equals(productName) || "1161".equals(productName))) {
            // Reached by 1091, 1171, 1101 and 1161. Only the first test checks for emptiness; the
            // other three are null-safe because the string literal is the receiver of equals.
            ArrayMap bean = new ArrayMap<>();
            bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q37_a_pre, false));
            bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q37_b_pre, false));
            bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q37_x_pre, false));
            bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q37_y_pre, false));

            bean.put("up", new HandleKeyBean("up", 0, R.mipmap.q37_up_pre, false));
            bean.put("down", new HandleKeyBean("down", 0, R.mipmap.q37_down_pre, false));
            bean.put("left", new HandleKeyBean("left", 0, R.mipmap.q37_left_pre, false));
            bean.put("right", new HandleKeyBean("right", 0, R.mipmap.q37_right_pre, false));

            bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q37_l_pre, false));
            bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q37_l2_pre, false));
            bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q37_r_pre, false));
            bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q37_r2_pre, false));
            bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q37_home_pre, false));
            bean.put("start", new HandleKeyBean("start", 0, R.mipmap.q37_start_pre, false));
            bean.put("select", new HandleKeyBean("select", 0, R.mipmap.q37_select_pre, false));
            bean.put("L3", new HandleKeyBean("L3", 0, R.mipmap.q37_l3_pre, false));
            bean.put("R3", new HandleKeyBean("R3", 0, R.mipmap.q37_l3_pre, false));
            keyBeans = bean;
        } else if ((StringUtils.isNotEmpty(productName) && (productName.equals("1151") || productName.equals("1481")))) {
            // 1151 and 1481 share one image set here, and they share one placement group in
            // updateLayout and one case in setBg.
            ArrayMap bean = new ArrayMap<>();
            bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q38_a_pre, false));
            bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q38_b_pre, false));
            bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q38_x_pre, false));
            bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q38_y_pre, false));

            bean.put("up", new HandleKeyBean("up", 0, R.mipmap.q38_up_pre, false));
            bean.put("down", new HandleKeyBean("down", 0, R.mipmap.q38_down_pre, false));
            bean.put("left", new HandleKeyBean("left", 0, R.mipmap.q38_left_pre, false));
            bean.put("right", new HandleKeyBean("right", 0, R.mipmap.q38_right_pre, false));

            bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q38_l_pre, false));
            bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q38_l2_pre, false));
            bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q38_r_pre, false));
            bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q38_r2_pre, false));
            bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q38_home_pre, false));
            bean.put("start", new HandleKeyBean("start", 0, R.mipmap.q38_start_pre, false));
            bean.put("select", new HandleKeyBean("select", 0, R.mipmap.q38_select_pre, false));
            bean.put("L3", new HandleKeyBean("L3", 0, R.mipmap.q38_l3_pre, false));
            bean.put("R3", new HandleKeyBean("R3", 0, R.mipmap.q38_l3_pre, false));
            keyBeans = bean;
        } else if ((StringUtils.isNotEmpty(productName) && productName.equals("1081")) || productName.equals("1211")) {
            // From this branch on, some tests call equals on productName itself. A null name that
            // gets this far throws NullPointerException, while an empty name simply fails every
            // test.
            ArrayMap bean = new ArrayMap<>();
            bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q133_a_pre, false));
            bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q133_b_pre, false));
            bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q133_x_pre, false));
            bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q133_y_pre, false));

            bean.put("up", new HandleKeyBean("up", 0, R.mipmap.q133_up_pre, false));
            bean.put("down", new HandleKeyBean("down", 0, R.mipmap.q133_down_pre, false));
            bean.put("left", new HandleKeyBean("left", 0, R.mipmap.q133_left_pre, false));
            bean.put("right", new HandleKeyBean("right", 0, R.mipmap.q133_right_pre, false));

            bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q133_l2_pre, false));
            bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q133_l_pre, false));
            bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q133_r2_pre, false));
            bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q133_r_pre, false));
            bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q133_home_pre, false));
            bean.put("start", new HandleKeyBean("start", 0, R.mipmap.q133_start_pre, false));
            bean.put("select", new HandleKeyBean("select", 0, R.mipmap.q133_select_pre, false));
            bean.put("L3", new HandleKeyBean("L3", 0, R.mipmap.q133_l3_pre, false));
            bean.put("R3", new HandleKeyBean("R3", 0, R.mipmap.q133_l3_pre, false));
            keyBeans = bean;
        } else if ((StringUtils.isNotEmpty(productName) && productName.equals("1221")) || productName.equals("1361")) {
            // 1221 and 1361 share the q34 image set.
            ArrayMap bean = new ArrayMap<>();
            bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q34_a_pre, false));
            bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q34_b_pre, false));
            bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q34_x_pre, false));
            bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q34_y_pre, false));

            bean.put("up", new HandleKeyBean("up", 0, R.mipmap.q34_up_pre, false));
            bean.put("down", new HandleKeyBean("down", 0, R.mipmap.q34_down_pre, false));
            bean.put("left", new HandleKeyBean("left", 0, R.mipmap.q34_left_pre, false));
            bean.put("right", new HandleKeyBean("right", 0, R.mipmap.q34_right_pre, false));

            bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q34_l_pre, false));
            bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q34_l2_pre, false));
            bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q34_r_pre, false));
            bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q34_r2_pre, false));
            bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q34_home_pre, false));
            bean.put("start", new HandleKeyBean("start", 0, R.mipmap.q34_start_pre, false));
            bean.put("select", new HandleKeyBean("select", 0, R.mipmap.q34_select_pre, false));
            bean.put("L3", new HandleKeyBean("L3", 0, R.mipmap.q34_l3_pre, false));
            bean.put("R3", new HandleKeyBean("R3", 0, R.mipmap.q34_l3_pre, false));
            keyBeans = bean;
        } else if ((StringUtils.isNotEmpty(productName) && productName.equals("1351"))) {
            // 1351 uses one bean set for both factory variants; the variants differ only in
            // background and in stick and d-pad placement, which setBg and updateLayout handle.
            ArrayMap bean = new ArrayMap<>();
            bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q37_pro_a_pre, false));
            bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q37_pro_b_pre, false));
            bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q37_pro_x_pre, false));
            bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q37_pro_y_pre, false));

            bean.put("up", new HandleKeyBean("up", 0, R.mipmap.q37_pro_up_pre, false));
            bean.put("down", new HandleKeyBean("down", 0, R.mipmap.q37_pro_down_pre, false));
            bean.put("left", new HandleKeyBean("left", 0, R.mipmap.q37_pro_left_pre, false));
            bean.put("right", new HandleKeyBean("right", 0, R.mipmap.q37_pro_right_pre, false));

            bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q37_pro_l_pre, false));
            bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q37_pro_l2_pre, false));
            bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q37_pro_r_pre, false));
            bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q37_pro_r2_pre, false));
            bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q37_pro_home_pre, false));
            bean.put("start", new HandleKeyBean("start", 0, R.mipmap.q37_pro_start_pre, false));
            bean.put("select", new HandleKeyBean("select", 0, R.mipmap.q37_pro_select_pre, false));
            bean.put("L3", new HandleKeyBean("L3", 0, R.mipmap.q37_pro_l3_pre, false));
            bean.put("R3", new HandleKeyBean("R3", 0, R.mipmap.q37_pro_l3_pre, false));
            keyBeans = bean;
        } else if ((StringUtils.isNotEmpty(productName) && (productName.equals("1331") || productName.equals("1501")))) {
            // 1331 and 1501 share this set, which mostly uses q39 images.
            ArrayMap bean = new ArrayMap<>();
            bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q39_a_pre, false));
            bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q39_b_pre, false));
            bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q39_x_pre, false));
            bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q39_y_pre, false));

            bean.put("up", new HandleKeyBean("up", 0, R.mipmap.q39_up_pre, false));
            bean.put("down", new HandleKeyBean("down", 0, R.mipmap.q39_down_pre, false));
            bean.put("left", new HandleKeyBean("left", 0, R.mipmap.q39_left_pre, false));
            bean.put("right", new HandleKeyBean("right", 0, R.mipmap.q39_right_pre, false));

            bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q39_l_pre, false));
            bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q39_l2_pre, false));
            bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q39_r_pre, false));
            bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q39_r2_pre, false));
            bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q39_home_pre, false));
            bean.put("start", new HandleKeyBean("start", 0, R.mipmap.q39_start_pre, false));
            bean.put("select", new HandleKeyBean("select", 0, R.mipmap.q37_pro_select_pre, false));
            bean.put("L3", new HandleKeyBean("L3", 0, R.mipmap.q39_pro_l3_pre, false));
            bean.put("R3", new HandleKeyBean("R3", 0, R.mipmap.q39_pro_l3_pre, false));
            keyBeans = bean;
        } else if ((StringUtils.isNotEmpty(productName) && productName.equals("1381")) || (
                productName.equals("1391") || productName.equals("1401") || productName.equals("1421")
                        || productName.equals("1461") || productName.equals("1561"))) {
            // Reached by 1381, 1391, 1401, 1421, 1461 and 1561. 1461 and 1561 share 1381's image
            // set here, although updateLayout gives them their own positions and setBg their own
            // background.
            ArrayMap bean = new ArrayMap<>();
            bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q34b_a_pre, false));
            bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q34b_b_pre, false));
            bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q34b_x_pre, false));
            bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q34b_y_pre, false));

            bean.put("up", new HandleKeyBean("up", 0, R.mipmap.q34b_up_pre, false));
            bean.put("down", new HandleKeyBean("down", 0, R.mipmap.q34b_down_pre, false));
            bean.put("left", new HandleKeyBean("left", 0, R.mipmap.q34b_left_pre, false));
            bean.put("right", new HandleKeyBean("right", 0, R.mipmap.q34b_right_pre, false));

            bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q34b_l_pre, false));
            bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q34b_l2_pre, false));
            bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q34b_r_pre, false));
            bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q34b_r2_pre, false));
            bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q34b_home_pre, false));
            bean.put("start", new HandleKeyBean("start", 0, R.mipmap.q34b_start_pre, false));
            bean.put("select", new HandleKeyBean("select", 0, R.mipmap.q34b_select_pre, false));
            bean.put("L3", new HandleKeyBean("L3", 0, R.mipmap.q34b_l3_pre, false));
            bean.put("R3", new HandleKeyBean("R3", 0, R.mipmap.q34b_l3_pre, false));
            keyBeans = bean;
        } else if ((StringUtils.isNotEmpty(productName) && (productName.equals("1531") || productName.equals("1571") || productName.equals("1521") || productName.equals("1581")))) {
            // Covers 1521, 1531, 1571 and 1581. Face, d-pad, shoulder and stick keys use the q34b
            // images, HOME, start and select use q34u2 images, and this is the only set that
            // includes extra1 and extra2.
            ArrayMap bean = new ArrayMap<>();
            bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q34b_a_pre, false));
            bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q34b_b_pre, false));
            bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q34b_x_pre, false));
            bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q34b_y_pre, false));

            bean.put("up", new HandleKeyBean("up", 0, R.mipmap.q34b_up_pre, false));
            bean.put("down", new HandleKeyBean("down", 0, R.mipmap.q34b_down_pre, false));
            bean.put("left", new HandleKeyBean("left", 0, R.mipmap.q34b_left_pre, false));
            bean.put("right", new HandleKeyBean("right", 0, R.mipmap.q34b_right_pre, false));

            bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q34b_l_pre, false));
            bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q34b_l2_pre, false));
            bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q34b_r_pre, false));
            bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q34b_r2_pre, false));
            bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q34u2_home_pre, false));
            bean.put("start", new HandleKeyBean("start", 0, R.mipmap.q34u2_start_pre, false));
            bean.put("select", new HandleKeyBean("select", 0, R.mipmap.q34u2_select_pre, false));
            bean.put("L3", new HandleKeyBean("L3", 0, R.mipmap.q34b_l3_pre, false));
            bean.put("R3", new HandleKeyBean("R3", 0, R.mipmap.q34b_l3_pre, false));
            bean.put("extra1", new HandleKeyBean("extra1", 0, R.mipmap.q34u2_l4_pre, false));
            bean.put("extra2", new HandleKeyBean("extra2", 0, R.mipmap.q34u2_r4_pre, false));
            keyBeans = bean;
        } else {
            // Any other non-null name, including an empty one, gets the default map.
            keyBeans = KeyMapManager.getDefaultKeyMap();
        }
        keyBeans.size();
    }

    /**
     * Converts a dp value to pixels for this view's display through StringUtils.dp2px. Every
     * position and size in updateLayout passes through here, so all those numbers are in dp.
     */
    public final int dpToPx(float dp) {
        return StringUtils.dp2px(getContext(), dp);
    }

    /**
     * Updates the left stick indicator from raw coordinates, which fall into three cases. At
     * 128/128 the indicator is hidden. At 0/0 the method returns at once, leaving visibility and
     * knob position unchanged. Any other pair makes it visible. In the first and third cases the
     * knob values are stored and both the stick view and this view are redrawn; for example, (200,
     * 128) shows the knob at 200/128, while (128, 128) hides it but still records 128/128.
     * rightJoy is never updated here.
     */
    public final void updateJoyPosition(int leftX, int leftY) {
        // 128/128 is the resting stick position: hide the indicator
        if (leftX == 128 && leftY == 128) {
            leftJoy.setVisibility(GONE);
        } else if (leftX == 0 && leftY == 0) {
            // The 0/0 report is dropped entirely, so the indicator keeps whatever state the
            // previous report left.
            return;
        } else {
            // Only the exact pair 0/0 is skipped; a pair with a single zero, such as (0, 50),
            // still shows the indicator.
            leftJoy.setVisibility(VISIBLE);
        }
        leftJoy.knobX = leftX;
        leftJoy.knobY = leftY;
        leftJoy.invalidate();
        invalidate();
    }

    /**
     * Adds a view to mainLayout at a dp offset from its top-left corner with a dp size. Only
     * leftMargin and topMargin are set, with no alignment rules, so the margins alone place the
     * view. For example, addButtonAt(xButton, 247, 94, 40, 40) gives a 40 by 40 dp box whose left
     * edge is 247 dp and top edge 94 dp from mainLayout's corner. addView throws
     * IllegalStateException for a view that already has a parent, so each view can be added only
     * once per layout pass.
     */
    public final void addButtonAt(View button, int xDp, int yDp, int wDp, int hDp) {
        int leftPx = dpToPx(xDp);
        int topPx = dpToPx(yDp);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dpToPx(wDp), dpToPx(hDp));
        params.leftMargin = leftPx;
        params.topMargin = topPx;
        mainLayout.addView(button, params);
    }

    /**
     * Places the views for productName. Each product group sets mainLayout's size and background,
     * adds the views it uses and returns, so at most one group runs. A name with no group adds
     * nothing, which leaves mainLayout without key views after setProduct has detached them. Views
     * a group does not add stay detached, such as the d-pad for 1281 or extra1 and extra2 outside
     * 1531 and 1581, and setKeyPressed can still change their images without anything showing.
     */
    public final void updateLayout() {
        // This first test puts the literal first and so tolerates a null name; the later tests
        // call productName.equals, so a null name throws at the next test.
        if ("1531".equals(productName) || "1581".equals(productName)) {
            // Inside this FrameLayout subclass, LayoutParams resolves to the inherited
            // FrameLayout.LayoutParams; the dp width and height are converted to pixels first.
            LayoutParams params = new LayoutParams(dpToPx(380f), dpToPx(269f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q34u2_bg);

            addButtonAt(l3Button, 65, 61, 60, 60);
            // The indicator sits exactly over l3Button and is added after it, so it draws on top
            // when visible.
            addButtonAt(leftJoy, 65, 61, 60, 60);
            addButtonAt(r3Button, 209, 122, 60, 60);
            addButtonAt(rightJoy, 209, 122, 60, 60);

            addButtonAt(upButton, 137, 129, 10, 9);
            addButtonAt(downButton, 137, 171, 10, 9);
            addButtonAt(leftButton, 116, 149, 9, 10);
            addButtonAt(rightButton, 158, 149, 9, 10);

            addButtonAt(xButton, 245, 77, 30, 30);
            addButtonAt(aButton, 271, 102, 30, 30);
            addButtonAt(bButton, 296, 77, 30, 30);
            addButtonAt(yButton, 271, 51, 30, 30);

            addButtonAt(homeButton, 175, 64, 29, 29);
            addButtonAt(startButton, 214, 67, 23, 20);
            addButtonAt(selectButton, 143, 67, 23, 20);

            addButtonAt(l2Button, 66, 0, 44, 24);
            addButtonAt(l1Button, 56, 12, 82, 35);
            addButtonAt(r2Button, 268, 0, 46, 24);
            addButtonAt(r1Button, 240, 12, 82, 35);

            // Only this group places extra1 and extra2, both in the top strip between the shoulder
            // buttons.
            addButtonAt(extra1Button, 109, 3, 34, 20);
            addButtonAt(extra2Button, 237, 3, 34, 20);
            return;
        }
        // 951 and 1321 show d-pad, face, system and shoulder keys but add no stick views, so L3,
        // R3 and both indicators stay detached.
        if (productName.equals("951")
                || productName.equals("1321")) {
            LayoutParams params = new LayoutParams(dpToPx(400f), dpToPx(224f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q36_bg);

            addButtonAt(upButton, 88, 61, 24, 22);
            addButtonAt(downButton, 88, 149, 22, 20);
            addButtonAt(leftButton, 44, 102, 24, 22);
            addButtonAt(rightButton, 132, 103, 23, 21);

            addButtonAt(homeButton, 186, 148, 31, 31);
            addButtonAt(startButton, 222, 154, 31, 18);
            addButtonAt(selectButton, 147, 154, 31, 18);

            addButtonAt(xButton, 247, 94, 40, 40);
            addButtonAt(aButton, 287, 134, 40, 40);
            addButtonAt(bButton, 327, 94, 40, 40);
            addButtonAt(yButton, 287, 54, 40, 40);

            addButtonAt(l2Button, 110, 0, 35, 10);
            addButtonAt(l1Button, 20, 0, 90, 51);
            addButtonAt(r2Button, 254, 0, 35, 10);
            addButtonAt(r1Button, 290, 0, 89, 50);
            return;
        }
        // 1281 has a left stick with its indicator but no d-pad and no right stick.
        if (productName.equals("1281")) {
            LayoutParams params = new LayoutParams(dpToPx(400f), dpToPx(224f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q36_pro_bg);

            addButtonAt(l3Button, 58, 72, 84, 84);
            addButtonAt(leftJoy, 58, 72, 84, 84);

            addButtonAt(homeButton, 188, 150, 27, 27);
            addButtonAt(startButton, 222, 154, 31, 18);
            addButtonAt(selectButton, 147, 154, 31, 18);

            addButtonAt(xButton, 248, 95, 40, 40);
            addButtonAt(aButton, 288, 134, 40, 40);
            addButtonAt(bButton, 328, 95, 40, 40);
            addButtonAt(yButton, 288, 55, 40, 40);

            addButtonAt(l2Button, 110, 0, 35, 10);
            addButtonAt(l1Button, 20, 0, 90, 51);
            addButtonAt(r2Button, 254, 0, 35, 10);
            addButtonAt(r1Button, 290, 0, 89, 50);
            return;
        }
        if ("1091".equals(productName)
                || "1171".equals(productName) || "1101".equals(productName) || "1161".equals(productName)) {
            LayoutParams params = new LayoutParams(dpToPx(400f), dpToPx(202f));
            mainLayout.setLayoutParams(params);
            // 1101 and 1161 put the left stick higher and the d-pad lower and use their own
            // background; 1091 and 1171 swap those two areas. The face-button spots are nearly the
            // same in both cases but carry different letters: the top spot near 304,35 is X here
            // and Y in the other case.
            if ("1101".equals(productName) || "1161".equals(productName)) {
                mainLayout.setBackgroundResource(R.mipmap.q37_xsp_bg);
                addButtonAt(l3Button, 51, 58, 50, 50);
                addButtonAt(leftJoy, 52, 58, 50, 50);
                addButtonAt(upButton, 132, 106, 10, 9);
                addButtonAt(downButton, 132, 166, 10, 9);
                addButtonAt(leftButton, 102, 136, 9, 10);
                addButtonAt(rightButton, 163, 136, 9, 10);

                addButtonAt(yButton, 274, 65, 37, 37);
                addButtonAt(bButton, 304, 96, 37, 37);
                addButtonAt(aButton, 335, 65, 37, 37);
                addButtonAt(xButton, 304, 35, 37, 37);
            } else {
                mainLayout.setBackgroundResource(R.mipmap.q37_xdv_bg);
                addButtonAt(l3Button, 113, 117, 50, 50);
                addButtonAt(leftJoy, 114, 117, 50, 50);
                addButtonAt(upButton, 73, 47, 10, 9);
                addButtonAt(downButton, 73, 106, 10, 9);
                addButtonAt(leftButton, 44, 76, 9, 10);
                addButtonAt(rightButton, 103, 76, 9, 10);

                addButtonAt(xButton, 273, 65, 37, 37);
                addButtonAt(aButton, 304, 96, 37, 37);
                addButtonAt(bButton, 334, 65, 37, 37);
                addButtonAt(yButton, 303, 35, 37, 37);
            }
            // The right stick, system keys and shoulders are placed the same way for all four
            // names.
            addButtonAt(r3Button, 239, 117, 50, 50);
            addButtonAt(rightJoy, 239, 117, 50, 50);

            addButtonAt(homeButton, 186, 62, 27, 27);
            addButtonAt(startButton, 218, 69, 26, 13);
            addButtonAt(selectButton, 154, 69, 26, 13);

            addButtonAt(l2Button, 100, 0, 38, 10);
            addButtonAt(l1Button, 27, 0, 72, 37);
            addButtonAt(r2Button, 261, 0, 38, 10);
            addButtonAt(r1Button, 300, 0, 72, 37);
            return;
        }
        if ("1151".equals(productName) || "1481".equals(productName)) {
            LayoutParams params = new LayoutParams(dpToPx(350f), dpToPx(237f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q38_xsp_bg);
            addButtonAt(l3Button, 99, 166, 51, 51);
            addButtonAt(leftJoy, 100, 166, 51, 51);
            addButtonAt(upButton, 65, 115, 10, 9);
            addButtonAt(downButton, 65, 161, 10, 9);
            addButtonAt(leftButton, 42, 138, 9, 10);
            addButtonAt(rightButton, 89, 138, 9, 10);

            addButtonAt(xButton, 240, 129, 28, 28);
            addButtonAt(aButton, 266, 155, 28, 28);
            addButtonAt(bButton, 291, 129, 28, 28);
            addButtonAt(yButton, 266, 104, 28, 28);

            addButtonAt(r3Button, 199, 166, 51, 51);
            addButtonAt(rightJoy, 199, 166, 51, 51);

            addButtonAt(homeButton, 163, 116, 24, 24);
            addButtonAt(startButton, 193, 122, 23, 12);
            addButtonAt(selectButton, 134, 122, 23, 12);

            // In this group, L2 sits directly above L1 with the same left edge (y 0 and y 34), and
            // R2 and R1 follow the same pattern.
            addButtonAt(l2Button, 49, 0, 74, 27);
            addButtonAt(l1Button, 49, 34, 74, 19);
            addButtonAt(r2Button, 217, 0, 74, 27);
            addButtonAt(r1Button, 217, 34, 74, 19);
            return;
        }
        // In this group HOME sits at the lower left, and start and select sit at the lower right
        // beside the right stick, rather than in the middle.
        if ("1081".equals(productName) || "1211".equals(productName)) {
            LayoutParams params = new LayoutParams(dpToPx(410f), dpToPx(266f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q133xpv_bg);
            addButtonAt(l3Button, 25, 97, 42, 42);
            addButtonAt(leftJoy, 25, 97, 42, 42);
            addButtonAt(upButton, 42, 160, 7, 6);
            addButtonAt(downButton, 42, 192, 7, 6);
            addButtonAt(leftButton, 27, 176, 6, 7);
            addButtonAt(rightButton, 57, 176, 6, 7);

            addButtonAt(xButton, 342, 109, 16, 16);
            addButtonAt(aButton, 359, 126, 16, 16);
            addButtonAt(bButton, 376, 109, 16, 16);
            addButtonAt(yButton, 359, 92, 16, 16);

            addButtonAt(r3Button, 349, 159, 42, 42);
            addButtonAt(rightJoy, 349, 159, 42, 42);

            addButtonAt(homeButton, 56, 208, 13, 18);
            addButtonAt(startButton, 360, 213, 13, 13);
            addButtonAt(selectButton, 343, 202, 13, 13);

            addButtonAt(l2Button, 26, 0, 61, 33);
            addButtonAt(l1Button, 26, 35, 61, 17);
            addButtonAt(r2Button, 330, 0, 61, 33);
            addButtonAt(r1Button, 330, 36, 61, 17);
            return;
        }
        if ("1221".equals(productName) || "1361".equals(productName)) {
            LayoutParams params = new LayoutParams(dpToPx(380f), dpToPx(269f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q34x_bg);
            addButtonAt(l3Button, 66, 62, 58, 58);
            addButtonAt(leftJoy, 66, 62, 58, 58);
            addButtonAt(upButton, 134, 132, 10, 8);
            addButtonAt(downButton, 134, 173, 10, 8);
            addButtonAt(leftButton, 114, 152, 8, 10);
            addButtonAt(rightButton, 156, 152, 8, 10);

            addButtonAt(xButton, 247, 77, 29, 29);
            addButtonAt(aButton, 273, 102, 29, 29);
            addButtonAt(bButton, 298, 77, 29, 29);
            addButtonAt(yButton, 273, 51, 29, 29);

            addButtonAt(r3Button, 211, 123, 58, 58);
            addButtonAt(rightJoy, 211, 123, 58, 58);

            addButtonAt(homeButton, 176, 46, 30, 30);
            addButtonAt(startButton, 211, 83, 19, 19);
            addButtonAt(selectButton, 150, 83, 19, 19);

            addButtonAt(l2Button, 65, 0, 46, 26);
            addButtonAt(l1Button, 57, 14, 83, 32);
            addButtonAt(r2Button, 269, 0, 46, 26);
            addButtonAt(r1Button, 240, 14, 83, 32);
            return;
        }
        if ("1331".equals(productName) || "1501".equals(productName)) {
            LayoutParams params = new LayoutParams(dpToPx(390f), dpToPx(248f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q39_bg);
            addButtonAt(l3Button, 58, 56, 67, 67);
            addButtonAt(leftJoy, 58, 56, 67, 67);
            addButtonAt(upButton, 134, 131, 11, 10);
            addButtonAt(downButton, 134, 178, 11, 10);
            addButtonAt(leftButton, 111, 154, 10, 11);
            addButtonAt(rightButton, 159, 154, 10, 11);

            addButtonAt(xButton, 256, 75, 29, 29);
            addButtonAt(aButton, 283, 101, 29, 29);
            addButtonAt(bButton, 309, 75, 29, 29);
            addButtonAt(yButton, 283, 49, 29, 29);

            addButtonAt(r3Button, 217, 128, 67, 67);
            addButtonAt(rightJoy, 217, 128, 67, 67);

            addButtonAt(homeButton, 182, 62, 29, 29);
            addButtonAt(startButton, 217, 69, 26, 13);
            addButtonAt(selectButton, 149, 69, 26, 13);

            addButtonAt(l2Button, 49, 0, 62, 32);
            addButtonAt(l1Button, 45, 8, 91, 35);
            addButtonAt(r2Button, 279, 0, 62, 32);
            addButtonAt(r1Button, 254, 8, 91, 35);
            return;
        }
        // 1381, 1391, 1401 and 1421 share this placement; 1461 and 1561 have a near-identical
        // group below with a different background.
        if ("1381".equals(productName) || "1391".equals(productName) || "1401".equals(productName)|| "1421".equals(productName)) {
            LayoutParams params = new LayoutParams(dpToPx(380f), dpToPx(269f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q34b_bg);
            addButtonAt(l3Button, 66, 62, 59, 59);
            addButtonAt(leftJoy, 66, 62, 59, 59);

            addButtonAt(upButton, 135, 126, 10, 9);
            addButtonAt(downButton, 135, 169, 10, 9);
            addButtonAt(leftButton, 114, 147, 9, 10);
            addButtonAt(rightButton, 157, 147, 9, 10);
            addButtonAt(xButton, 246, 76, 29, 29);
            addButtonAt(aButton, 272, 102, 29, 29);
            addButtonAt(bButton, 297, 76, 29, 29);
            addButtonAt(yButton, 272, 50, 29, 29);

            addButtonAt(r3Button, 210, 123, 59, 59);
            addButtonAt(rightJoy, 210, 123, 59, 59);

            addButtonAt(homeButton, 175, 64, 29, 29);
            addButtonAt(startButton, 215, 68, 19, 19);
            addButtonAt(selectButton, 145, 68, 19, 19);

            addButtonAt(l2Button, 67, 0, 43, 24);
            addButtonAt(l1Button, 58, 12, 82, 35);
            addButtonAt(r2Button, 271, 0, 43, 25);
            addButtonAt(r1Button, 242, 12, 82, 35);
            return;
        }
        if ("1461".equals(productName)||"1561".equals(productName)) {
            LayoutParams params = new LayoutParams(dpToPx(380f), dpToPx(269f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q34u_bg);
            addButtonAt(l3Button, 65, 61, 60, 60);
            addButtonAt(leftJoy, 65, 61, 60, 60);
            addButtonAt(r3Button, 209, 122, 60, 60);
            addButtonAt(rightJoy, 209, 122, 60, 60);

            addButtonAt(upButton, 136, 129, 10, 9);
            addButtonAt(downButton, 136, 171, 10, 9);
            addButtonAt(leftButton, 116, 149, 9, 10);
            addButtonAt(rightButton, 159, 149, 9, 10);
            addButtonAt(xButton, 245, 77, 30, 30);
            addButtonAt(aButton, 270, 102, 30, 30);
            addButtonAt(bButton, 296, 77, 30, 30);
            addButtonAt(yButton, 270, 51, 30, 30);

            addButtonAt(homeButton, 175, 64, 29, 29);
            addButtonAt(startButton, 216, 67, 19, 19);
            addButtonAt(selectButton, 146, 67, 19, 19);

            addButtonAt(l2Button, 66, 0, 44, 24);
            addButtonAt(l1Button, 56, 12, 82, 35);
            addButtonAt(r2Button, 268, 0, 45, 24);
            addButtonAt(r1Button, 240, 12, 82, 35);
            return;
        }
        // For 1571 and 1521, beans exist for extra1 and extra2, but those views are not placed
        // here, so they never appear.
        if ("1571".equals(productName)||"1521".equals(productName)) {
            LayoutParams params = new LayoutParams(dpToPx(380f), dpToPx(269f));
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundResource(R.mipmap.q34u_bg);
            addButtonAt(l3Button, 66, 61, 60, 60);
            addButtonAt(leftJoy, 66, 61, 60, 60);
            addButtonAt(r3Button, 210, 122, 60, 60);
            addButtonAt(rightJoy, 210, 122, 60, 60);

            addButtonAt(upButton, 135, 126, 10, 9);
            addButtonAt(downButton, 135, 169, 10, 9);
            addButtonAt(leftButton, 115, 147, 9, 10);
            addButtonAt(rightButton, 157, 147, 9, 10);
            addButtonAt(xButton, 246, 78, 30, 30);
            addButtonAt(aButton, 272, 103, 30, 30);
            addButtonAt(bButton, 297, 78, 30, 30);
            addButtonAt(yButton, 272, 52, 30, 30);

            addButtonAt(homeButton, 175, 64, 29, 29);
            addButtonAt(startButton, 215, 64, 22, 18);
            addButtonAt(selectButton, 144, 64, 22, 18);

            addButtonAt(l2Button, 66, 0, 44, 24);
            addButtonAt(l1Button, 56, 12, 82, 35);
            addButtonAt(r2Button, 268, 0, 46, 24);
            addButtonAt(r1Button, 240, 12, 82, 35);
            return;
        }
        if ("1351".equals(productName)) {
            // The factory value picks one of two variants. Value 1 uses the pa background, with
            // the left stick at the upper left and the d-pad lower. Any other value uses pb, with
            // those two swapped. Every other position and the overall size are the same in both.
            int ProductMode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryData();
            if (ProductMode == 1) {
                LayoutParams params = new LayoutParams(dpToPx(450f), dpToPx(246f));
                mainLayout.setLayoutParams(params);
                mainLayout.setBackgroundResource(R.mipmap.q37_pro_pa_bg);

                addButtonAt(l3Button, 64, 64, 62, 62);
                addButtonAt(leftJoy, 64, 64, 62, 62);
                addButtonAt(upButton, 156, 130, 14, 11);
                addButtonAt(downButton, 156, 196, 14, 11);
                addButtonAt(leftButton, 125, 162, 11, 14);
                addButtonAt(rightButton, 190, 162, 11, 14);

                addButtonAt(xButton, 304, 78, 34, 34);
                addButtonAt(aButton, 340, 113, 34, 34);
                addButtonAt(bButton, 374, 78, 34, 34);
                addButtonAt(yButton, 340, 44, 34, 34);

                addButtonAt(r3Button, 259, 137, 62, 62);
                addButtonAt(rightJoy, 259, 137, 62, 62);

                addButtonAt(homeButton, 212, 63, 30, 30);
                addButtonAt(startButton, 247, 70, 30, 15);
                addButtonAt(selectButton, 174, 70, 32, 15);

                addButtonAt(l2Button, 117, 0, 42, 10);
                addButtonAt(l1Button, 21, 1, 94, 56);
                addButtonAt(r2Button, 291, 0, 42, 10);
                addButtonAt(r1Button, 334, 1, 94, 56);
            } else {
                LayoutParams params = new LayoutParams(dpToPx(450f), dpToPx(246f));
                mainLayout.setLayoutParams(params);
                mainLayout.setBackgroundResource(R.mipmap.q37_pro_pb_bg);

                addButtonAt(l3Button, 128, 137, 62, 62);
                addButtonAt(leftJoy, 128, 137, 62, 62);
                addButtonAt(upButton, 89, 59, 14, 11);
                addButtonAt(downButton, 89, 124, 14, 11);
                addButtonAt(leftButton, 58, 90, 11, 14);
                addButtonAt(rightButton, 124, 90, 11, 14);

                addButtonAt(xButton, 304, 78, 34, 34);
                addButtonAt(aButton, 340, 113, 34, 34);
                addButtonAt(bButton, 374, 78, 34, 34);
                addButtonAt(yButton, 340, 44, 34, 34);

                addButtonAt(r3Button, 259, 137, 62, 62);
                addButtonAt(rightJoy, 259, 137, 62, 62);

                addButtonAt(homeButton, 212, 63, 30, 30);
                addButtonAt(startButton, 247, 70, 30, 15);
                addButtonAt(selectButton, 174, 70, 32, 15);

                addButtonAt(l2Button, 117, 0, 42, 10);
                addButtonAt(l1Button, 21, 1, 94, 56);
                addButtonAt(r2Button, 291, 0, 42, 10);
                addButtonAt(r1Button, 334, 1, 94, 56);
            }
            return;
        }
    }

    /**
     * Lights or clears one key: pressed applies the bean's blue resource and released applies its
     * gray resource. Nothing happens unless both keyViews and keyBeans hold the name, so calls
     * made before setProduct, or for a key the product's set lacks (such as "up" for 1281), are
     * ignored without error. A view that is not attached still has its image changed.
     */
    public final void setKeyPressed(String keyName, boolean pressed) {
        if (keyViews.get(keyName) != null && keyBeans.get(keyName) != null) {
            if (pressed) {
                // An ImageView gets the resource as its image, which leaves its background alone.
                // Any other View type placed into the public keyViews map gets it as a background
                // instead. Every view the constructor registers is an ImageView.
                if (keyViews.get(keyName) instanceof ImageView) {
                    ImageView button = (ImageView) keyViews.get(keyName);
                    if (button != null && keyBeans.get(keyName) != null) {
                        button.setImageResource(((HandleKeyBean) keyBeans.get(keyName)).getBlueRes());
                    }
                } else {
                    View button = (View) keyViews.get(keyName);
                    if (button != null && keyBeans.get(keyName) != null) {
                        button.setBackgroundResource(((HandleKeyBean) keyBeans.get(keyName)).getBlueRes());
                    }
                }
            } else {
                // Release follows the same split, so the gray resource replaces exactly what the
                // press set: the image for an ImageView, the background otherwise.
                if (keyViews.get(keyName) instanceof ImageView) {
                    ImageView button = (ImageView) keyViews.get(keyName);
                    if (button != null && keyBeans.get(keyName) != null) {
                        button.setImageResource(((HandleKeyBean) keyBeans.get(keyName)).getGrayRes());
                    }
                } else {
                    View button = (View) keyViews.get(keyName);
                    if (button != null && keyBeans.get(keyName) != null) {
                        button.setBackgroundResource(((HandleKeyBean) keyBeans.get(keyName)).getGrayRes());
                    }
                }
            }
            invalidate();
        }
    }

    /**
     * Switches the diagram to another product. A repeat call with the same name, or with null
     * twice, does nothing, because TextUtils.equals treats two nulls as equal. The order of steps
     * matters. Beans are rebuilt first. Every key view and both stick views are then detached, so
     * updateLayout can add them again without addView failing on a view that already has a parent.
     * setBg runs last, so its picture is the one that stays. A null name that differs from the
     * current one reaches direct equals calls in the helpers and throws NullPointerException.
     */
    public void setProduct(String productName) {
        if (!TextUtils.equals(this.productName, productName)) {
            this.productName = productName;
            setPreResViewDataByPName(productName);
            for (int i = 0; i < keyViews.size(); i++) {
                // removeView does nothing for a view that is not a child, so detaching views the
                // previous product never added is harmless.
                mainLayout.removeView((View) keyViews.valueAt(i));
            }
            // The stick views are not in keyViews, so they are detached separately.
            mainLayout.removeView(leftJoy);
            mainLayout.removeView(rightJoy);
            updateLayout();
            setBg(productName);
        }
    }
}
