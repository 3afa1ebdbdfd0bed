package com.qx.shootingplus.gamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.gamepad.view.MyFloatManager;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.start.AppHostTest;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.List;

import app.callback2.PollingThread;
import app.dispatch3.StringUtils;
import android.widget.PopupWindow;
import app.gamepad.dialog.TestUploadPresetDialog;
import app.video.BluetoothState;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplus.ui.fragment.CustomFragment;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import app.list.item.AppListItem;
import com.qx.shootingplusv5application.databinding.DialogTestUploadPresetBinding;
import org.robolectric.Shadows;
import app.video.IntroduceDialog;
import app.gamepad.dialog.KeyEditPopup;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import keymap.KeyLayoutUtils;
import ui.keymap.KeyMapController;

/** The key-map editor over a game, opened from the floating button in the Bluetooth service's process. */
@RunWith(RobolectricTestRunner.class)
public class KeyMapEditorTest extends AppHostTest {
    /** From the start to the editor: overlay allowed, consent, tour, controller linked, floating button tapped. */
    static GpSetupDialog openEditor(AppHost host) throws Exception {
        start(host);
        return tapFloatingButton(host);
    }

    static void start(AppHost host) throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        host.startToMain();
    }

    /** The floating button over the game opens the editor in the Bluetooth service's process. */
    static GpSetupDialog tapFloatingButton(AppHost host) throws Exception {
        host.inServiceProcess(true);
        AppHost.tap(MyFloatManager.instance);
        // the controller's key map is read and placed
        for (int i = 0; i < 50 && !mapPlaced(); i++) {
            host.run(200);
        }
        // the user looks at the map first: the read's retry loop (PollingThread 5), which asks again
        // each 3.2 s until a map is placed, has ended; a save made before it wakes is read over
        for (int i = 0; i < 50 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t instanceof PollingThread && ((PollingThread) t).mode == 5); i++) {
            host.run(200);
        }
        // on its first opening the editor's guide shows its panels one by one: Got it through them
        View editor = MyBluetoothService.setupDialog.getWindow().getDecorView();
        for (int i = 0; i < 6 && editor.findViewById(R.id.cl_image_text_guide_parent).getVisibility() == View.VISIBLE; i++) {
            AppHost.tap(editor, R.id.btn_guide_got_it);
            host.run(200);
        }
        return MyBluetoothService.setupDialog;
    }

    /**
     * The editor shows the map it read from the controller: laid out (201803 keeps it as the
     * editor's map, which a new editor holds only then) and its loading popup gone. isEditing
     * alone says less: other answers set it too, such as a save's late retry giving up.
     */
    static boolean mapPlaced() {
        GpSetupDialog editor = MyBluetoothService.setupDialog;
        return editor != null && editor.isShowing() && editor.presetData != null
                && editor.progressPopup != null && !editor.progressPopup.isShowing();
    }

    /** Drags the key of that name from the warehouse list onto the game at x, y. */
    static void placeKey(AppHost host, String name, float x, float y) throws InterruptedException {
        AppHost.tap(MyBluetoothService.setupDialog.getWindow().getDecorView(), R.id.rb_key_warehouse);
        host.run(300);
        RecyclerView keys = KeyMapController.getInstance().presenter.keyListView;
        View tile = null;
        for (int i = 0; i < keys.getChildCount() && tile == null; i++) {
            int position = keys.getChildAdapterPosition(keys.getChildAt(i));
            if (position >= 0 && name.equals(((CommonAdvancedKeyView) KeyMapController.getInstance().presenter.unusedKeyAdapter.getItem(position)).getName())) {
                tile = keys.getChildAt(i);
            }
        }
        int[] at = new int[2];
        tile.getLocationOnScreen(at);
        float[] to = AppHost.onScreen(keys, x, y);
        AppHost.drag(at[0] + tile.getWidth() / 2f, at[1] + tile.getHeight() / 2f, to[0], to[1]);
        host.run(300);
    }

    /** Save as: the map goes to the controller and is kept as a preset under the name; the editor closes. */
    static void saveAs(AppHost host, GpSetupDialog editor, String name) throws InterruptedException {
        AppHost.tap(editor.getWindow().getDecorView(), R.id.rb_save_as_preset);
        host.run(300);
        AppHost.type(AppHost.dialog().findViewById(R.id.et_window_save_as_name), name);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_window_save_as_sure);
        // the editor closes when the controller has taken the map
        for (int i = 0; i < 50 && editor.isShowing(); i++) {
            host.run(200);
        }
    }

    /** A preset made in the editor over the game: one key dragged onto it at x, y and saved under the name. */
    public static void makePreset(AppHost host, String name, String key, float x, float y) throws Exception {
        GpSetupDialog editor = tapFloatingButton(host);
        placeKey(host, key, x, y);
        saveAs(host, editor, name);
        host.inServiceProcess(false);
    }

    /**
     * The keys the controller keeps, read by the app's own reader on the screen the map was laid out
     * on (byte 4: 1 or 3 portrait, else landscape, the long side across), as the key indicator reads it.
     */
    public static List<CommonAdvancedKeyView> controllerKeys(AppHost host) {
        DeviceInfos info = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        byte orientation = host.controller.state.map[4];
        int[] size = StringUtils.getScreenSize(orientation == 1 || orientation == 3 ? 2 : 1);
        return KeyLayoutUtils.parseKeyLayout(MyApplication.instance, 1001, host.controller.state.map, size[0], size[1],
                info.getMaxMacro(), info.getMaxMacroPoint(), info.getMapVersion(), info.getMaxKey());
    }

    @Test
    public void aKeyDraggedOntoTheGameIsSavedAndShowsWhereItWasWhenTheEditorOpensAgain() throws Exception {
        GpSetupDialog editor = openEditor(host);
        assertTrue(editor.isShowing() && GpSetupDialog.isEditing);

        // drag the Y key from the warehouse onto the game below it, then move it on the game by its middle
        placeKey(host, "Y", 150, 500);
        assertEquals(1, GpSetupDialog.keyContainer.getChildCount());
        View placed = GpSetupDialog.keyContainer.getChildAt(0);
        float[] from = AppHost.onScreen(GpSetupDialog.keyContainer, placed.getX() + placed.getWidth() / 2f, placed.getY() + placed.getHeight() / 2f);
        float[] to = AppHost.onScreen(GpSetupDialog.keyContainer, 250, 600);
        AppHost.drag(from[0], from[1], to[0], to[1]);
        int before = host.controller.written().size();
        saveAs(host, editor, "My map");
        // the controller took the map once: no retry goes out after its answer
        host.run(6000);
        assertEquals(1, host.controller.written().subList(before, host.controller.written().size()).stream()
                .filter(f -> f.length > 5 && f[0] == 0x10 && f[2] == 0x35 && f[3] == 0 && f[4] == 0).count());

        // a preset row with its file, listed on the Custom tab
        List<AppListBean> presets = LitePal.findAll(AppListBean.class);
        assertEquals("My map", presets.get(presets.size() - 1).getReviseName());
        assertTrue(new File(presets.get(presets.size() - 1).getPresetData()).length() > 0);
        CustomFragment custom = (CustomFragment) ((DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1)).tabManager.fragments.get(1);
        boolean listed = false;
        for (Object item : custom.items) {
            listed |= item instanceof AppListItem && "My map".equals(((AppListItem) item).data.getReviseName());
        }
        assertTrue(listed);
        // the controller keeps the Y key where it was moved to
        List<CommonAdvancedKeyView> kept = controllerKeys(host);
        assertEquals(1, kept.size());
        assertEquals("Y", kept.get(0).getName());
        assertEquals(250, kept.get(0).getX1(), 1);
        assertEquals(600, kept.get(0).getY1(), 1);

        // opened again, the editor shows the key there
        assertShownAgainAt(host, "Y", 250, 600, "editor-reopened");
    }

    /** Opened again from the floating button, the editor shows the key of that name with its middle at x, y. */
    static void assertShownAgainAt(AppHost host, String name, float x, float y, String capture) throws Exception {
        tapFloatingButton(host);
        // the keys of the map read back are placed on the game
        for (int i = 0; i < 50 && GpSetupDialog.keyContainer.getChildCount() == 0; i++) {
            host.run(200);
        }
        CommonAdvancedKeyView shown = (CommonAdvancedKeyView) GpSetupDialog.keyContainer.getChildAt(0);
        assertEquals(name, shown.getName());
        assertEquals(x, shown.getX() + shown.getViewWidth() / 2f, 2);
        assertEquals(y, shown.getY() + shown.getViewHeight() / 2f, 2);
        AppHost.capture(MyBluetoothService.setupDialog.getWindow().getDecorView(), new File("target/start"), capture);
    }

    @Test
    public void overAGameInLandscapeAKeySavedShowsWhereItWasWhenTheEditorOpensAgain() throws Exception {
        start(host);
        // the game turns the phone to landscape; the editor opens over it
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        host.run(300);
        GpSetupDialog editor = tapFloatingButton(host);
        placeKey(host, "B", 600, 200);
        // the key lands where the finger let go (its corner there)
        View placed = GpSetupDialog.keyContainer.getChildAt(0);
        assertEquals(600, placed.getX(), 1);
        assertEquals(200, placed.getY(), 1);
        saveAs(host, editor, "Landscape map");
        assertShownAgainAt(host, "B", 600 + placed.getWidth() / 2f, 200 + placed.getHeight() / 2f, "editor-reopened-landscape");
    }

    @Test
    public void aPresetSharedUnderACodeIsImportedByThatCode() throws Exception {
        // another phone shared a map holding the B key under a code
        GpSetupDialog editor = openEditor(host);
        DeviceInfos info = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        int[] size = StringUtils.getScreenSize(MyBluetoothService.isPortrait(MyApplication.instance) ? 1 : 2);
        java.util.ArrayList<CommonAdvancedKeyView> shared = new java.util.ArrayList<>();
        shared.add(KeyLayoutUtils.createDefaultKeyView(MyApplication.instance, "B"));
        // as a look-around key, a function only KeyEditPopup lists, placed at 300, 200
        shared.get(0).setProperty(6);
        shared.get(0).setX1(300);
        shared.get(0).setY1(200);
        host.sharePreset("AB12CD34", KeyLayoutUtils.encodeKeyLayout(shared, size[0], size[1], info.getMapVersion(),
                info.getMaxKey(), info.getMaxMacro(), info.getMaxMacroPoint()));

        AppHost.tap(editor.getWindow().getDecorView(), R.id.rb_my_preset);
        host.run(300);
        for (String code : new String[]{"ZZ99ZZ99", "AB12CD34"}) {
            AppHost.tap(editor.getWindow().getDecorView(), R.id.tv_get_share_preset);
            host.run(300);
            View window = KeyMapController.getInstance().presenter.sharePresetDialog.getContentView();
            AppHost.type(window.findViewById(R.id.et_window_get_share_preset_psw), code);
            AppHost.tap(window, R.id.btn_get_share_preset_sure);
            host.run(2000);
            for (int i = 0; i < 100 && code.equals("AB12CD34") && GpSetupDialog.keyContainer.getChildCount() == 0; i++) {
                host.run(200);
            }
            // a code nobody shared brings nothing
            assertEquals(code.equals("AB12CD34") ? 1 : 0, GpSetupDialog.keyContainer.getChildCount());
        }
        CommonAdvancedKeyView imported = (CommonAdvancedKeyView) GpSetupDialog.keyContainer.getChildAt(0);
        assertEquals("B", imported.getName());
        // where it was placed
        assertEquals(300, imported.getX() + imported.getViewWidth() / 2f, 2);
        assertEquals(200, imported.getY() + imported.getViewHeight() / 2f, 2);

        // its popup shows its function; turbo is picked instead and confirmed
        AppHost.tap(imported);
        host.run(500);
        // the introduction video of its function plays over it first, and is closed
        closeIntroduction(host);
        KeyEditPopup popup = (KeyEditPopup) editor.popupWindow;
        assertEquals("eye_key", popup.keyLookup.getSelectedKey());
        AppHost.tap(popup.getContentView(), popup.keyLookup.findItem("turbo_key").name);
        host.run(500);
        closeIntroduction(host);
        AppHost.tap(popup.hintText);
        host.run(500);
        assertTrue(!popup.isShowing());
        assertEquals(10, ((CommonAdvancedKeyView) editor.keyViews.get(0)).getProperty());
    }

    /** Closes the introduction video that plays over a key's settings when a function is shown. */
    static void closeIntroduction(AppHost host) throws InterruptedException {
        AppHost.tap(((WindowGameIntroduceVerticalLayoutBinding) ((IntroduceDialog) BluetoothState.getInstance().host).binding).ivClose);
        host.run(300);
    }

    @Test
    public void aKeysSettingsPlayTheIntroductionVideoOfItsFunction() throws Exception {
        openEditor(host);
        placeKey(host, "A", 200, 500);
        AppHost.tap(GpSetupDialog.keyContainer.getChildAt(0));
        host.run(3000);

        // the settings popup of a plain key introduces its first function with the backend's video
        IntroduceDialog video = (IntroduceDialog) BluetoothState.getInstance().host;
        WindowGameIntroduceVerticalLayoutBinding binding = (WindowGameIntroduceVerticalLayoutBinding) video.binding;
        assertTrue(video.isShowing());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, binding.videoPlayer.getCurrentState());
        java.lang.reflect.Field url = GSYVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals("placeholder introduction video: normal_touch_key\n",
                new String(java.nio.file.Files.readAllBytes(new File((String) url.get(binding.videoPlayer)).toPath())));
        AppHost.tap(binding.ivClose);
        assertTrue(!video.isShowing());
        // Yes closes the key's settings
        PopupWindow settings = MyBluetoothService.setupDialog.keySettingPopup;
        AppHost.tap(settings.getContentView(), R.id.btn_yes);
        host.run(300);
        assertTrue(!settings.isShowing());
    }

    @Test
    public void engineeringModeTakesTheBackendsPasswordAndUploadsAnEnginePreset() throws Exception {
        start(host);
        MainActivity main = (MainActivity) host.current();
        AppHost.tap(main.binding.tabLayout.getTabAt(2).view);
        host.run(500);
        AboutFragment about = (AboutFragment) MainActivity.tabPagerHelper.fragments.get(2);
        host.tapRow(about.binding.recyclerView, "update_and_feedback", R.id.cl_content);
        host.run(1000);
        for (int i = 0; i < 7; i++) {
            AppHost.tap(host.current().getWindow().getDecorView(), R.id.iv_about_app_launcher);
        }
        host.run(300);
        android.app.Dialog prompt = AppHost.dialog();
        for (String password : new String[]{"eng-0000", "eng-4410"}) {
            AppHost.type(prompt.findViewById(R.id.et_switch_to_engine_psw), password);
            AppHost.tap(prompt.getWindow().getDecorView(), R.id.tv_sure_switch_to_engine);
            host.run(1000);
            // a wrong password is refused: the dialog stays and engineering mode stays off
            assertEquals(password.equals("eng-4410"), MyApplication.instance.engineMode);
            assertEquals(!password.equals("eng-4410"), prompt.isShowing());
        }

        // the editor offers the engine upload: a game and a resolution are picked, then uploaded
        GpSetupDialog editor = tapFloatingButton(host);
        AppHost.tap(editor.getWindow().getDecorView(), R.id.rb_my_preset);
        host.run(300);
        AppHost.tap(editor.getWindow().getDecorView(), R.id.tv_upload_preset);
        host.run(1000);
        DialogTestUploadPresetBinding upload = (DialogTestUploadPresetBinding) ((TestUploadPresetDialog) AppHost.dialog()).binding;
        for (View row : new View[]{upload.secondSection, upload.thirdSection}) {
            AppHost.tap(row);
            host.run(500);
            PopupWindow list = Shadows.shadowOf(host.app).getLatestPopupWindow();
            AppHost.tap(((RecyclerView) list.getContentView().findViewById(R.id.recyclerview)).getChildAt(0));
            host.run(300);
        }
        AppHost.tap(upload.sureButton);
        host.run(3000);

        assertEquals(1, host.backend.enginePresets.size());
        com.google.gson.JsonObject params = host.backend.enginePresets.get(0).getAsJsonObject("params");
        assertEquals(11, params.get("gameId").getAsInt());
        assertEquals("2400*1080", params.get("resolution").getAsString());
        assertTrue(params.get("url").getAsString().contains("txtTemp.txt"));
    }
}
