/*
 * Drives the app with Robolectric from the launcher into two help areas: the About tab's
 * update-and-feedback screen, with its function introductions and problem feedback form, and the
 * Tutorial tab, with its hot questions, question bot and video guide. Two helpers reach these
 * starting points by tapping a main tab (and, for About, a settings row), and each test goes on
 * from the activity or fragment they return. Tests check what the app sent by reading records that
 * host.kept returns under a name such as feedback or counters. Asynchronous work is awaited with
 * host.run, often in bounded polling loops rather than one fixed pause.
 */
package com.qx.shootingplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplus.ui.fragment.NewTutorialFragment;
import com.qx.shootingplus.ui.setting.AboutAppActivity;
import com.qx.shootingplus.ui.setting.FunctionIntroductionActivity;
import com.qx.shootingplus.ui.setting.FunctionIntroductionDetailsActivity;
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity;
import com.qx.shootingplus.ui.view.CustomVideoPlayer;
import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.start.AppHostTest;
import com.qx.shootingplusv5application.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tencent.mmkv.MMKV;

import app.list.item.ArrivedMessageEntity;
import app.list.item.SendMessageEntity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** About → Check for updates (what's new, feedback) and the Tutorial tab (hot list, bot, videos), from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackJobsTest extends AppHostTest {
    /**
     * Taps the third main tab (index 2), whose fragment is cast to AboutFragment, then its
     * settings row keyed update_and_feedback; the final cast throws ClassCastException if the
     * current activity is not AboutAppActivity.
     */
    private AboutAppActivity openCheckForUpdates() throws Exception {
        MainActivity main = host.startToMain();
        AppHost.tap(main.binding.tabLayout.getTabAt(2).view);
        host.run(500);
        AppHost.tapSetting(((AboutFragment) MainActivity.tabPagerHelper.fragments.get(2)).binding.recyclerView, "update_and_feedback");
        host.run(500);
        return (AboutAppActivity) host.current();
    }

    /**
     * Index 0 of the tab pager holds the tutorial fragment; callers read hotAdapter and the guide
     * buttons from it after the 1000 ms run.
     */
    private NewTutorialFragment openTutorialTab() throws Exception {
        MainActivity main = host.startToMain();
        AppHost.tap(main.binding.tabLayout.getTabAt(0).view);
        host.run(1000);
        return (NewTutorialFragment) MainActivity.tabPagerHelper.fragments.get(0);
    }

    /** The player's start button (a play/pause button among its controls). */
    private static View startButton(android.view.ViewGroup player) {
        // Only direct children are scanned, so a play button nested deeper inside the player's
        // layout is not found and the test fails with the error below.
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof moe.codeest.enviews.ENPlayView) {
                return player.getChildAt(i);
            }
        }
        throw new AssertionError("no start button");
    }

    @Test
    public void functionIntroductionDetailsShowTitleDateAndContent() throws Exception {
        AppHost.tapSetting(openCheckForUpdates().binding.rvAboutApp, "function_introduction");
        host.run(1000);
        // the header's all-read icon (not its back arrow) marks every introduction read
        AppHost.tap(host.current().getWindow().getDecorView(), R.id.iv_all_read);
        // The all-read flag is read from the multi-process MMKV store with ID MyID; the default of
        // false means an unset key also fails this check.
        assertTrue(MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).decodeBool("all_function_read", false));
        assertTrue(host.current() instanceof FunctionIntroductionActivity);
        // Row 0 of the introductions list must be the item whose title, time and content are
        // asserted on the details screen.
        AppHost.tap(AppHost.row(((FunctionIntroductionActivity) host.current()).binding.rvFunctionIntroduction, 0));
        host.run(500);

        FunctionIntroductionDetailsActivity details = (FunctionIntroductionDetailsActivity) host.current();
        assertEquals("A new key editor", details.binding.titleText.getText().toString());
        assertEquals("2026-05-01", details.binding.timeText.getText().toString());
        assertEquals("Drag a key to edit it", details.binding.contentText.getText().toString());
    }

    @Test
    public void feedbackIsRefusedEmptyAndReachesTheBackendWithTwoPictures() throws Exception {
        AppHost.tapSetting(openCheckForUpdates().binding.rvAboutApp, "problem_feedback");
        host.run(500);
        ProblemFeedbackActivity feedback = (ProblemFeedbackActivity) host.current();
        // Taken before any submit, so the emptiness check after the bad email proves that neither
        // refused attempt sent anything.
        List<?> kept = (List<?>) host.kept("feedback");

        // The first submit has both fields empty and must be refused with the empty-content toast;
        // the second has content but an email with nothing after the @, so it fails on format
        // instead.
        AppHost.tap(feedback.binding.button);
        host.run(200);
        assertEquals(feedback.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        AppHost.type(feedback.binding.firstEditText, "Keys stop working in Sky Racer");
        AppHost.type(feedback.binding.secondEditText, "player@");
        AppHost.tap(feedback.binding.button);
        host.run(500);
        assertEquals(feedback.getString(R.string.email_format_error), ShadowToast.getTextOfLatestToast());
        assertTrue(kept.isEmpty());

        // Fills picture slots 0 and 1; pickPicture gets true only for slot 1, the picture taken
        // from Downloads.
        for (int slot = 0; slot < 2; slot++) {
            // the first tap asks for the storage permission, which the user grants; then the
            // gallery opens and the user picks a picture there, the second one in Downloads
            boolean picked = false;
            // At most three taps per slot (permission prompt, gallery, one spare try); the loop
            // stops as soon as pickPicture reports a pick.
            for (int tap = 0; tap < 3 && !picked; tap++) {
                AppHost.tap(AppHost.row(feedback.binding.recyclerView, slot), feedback.getString(R.string.feedback_add_picture));
                host.run(1500);
                picked = host.pickPicture(feedback, "shot" + slot, slot == 1);
            }
            // Polls up to 50 x 200 ms = 10 s until the static imageList holds slot + 1 pictures,
            // e.g. size 2 after slot 1, so each slot is filled before the next one or the submit.
            for (int i = 0; i < 50 && ProblemFeedbackActivity.imageList.size() <= slot; i++) {
                host.run(200);
            }
        }
        AppHost.type(feedback.binding.secondEditText, "player@example.com");
        AppHost.tap(feedback.binding.button);
        // Waits up to 10 s for the first record; the extra 500 ms afterwards leaves time for the
        // success toast and for the activity to start finishing.
        for (int i = 0; i < 50 && kept.isEmpty(); i++) {
            host.run(200);
        }
        host.run(500);

        JsonObject sent = (JsonObject) kept.get(0);
        assertEquals("Keys stop working in Sky Racer", sent.get("content").getAsString());
        assertEquals("player@example.com", sent.get("email").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
        // Images keep their pick order: index 1 is the second slot's shot1.png.
        assertTrue(sent.getAsJsonArray("images").get(1).getAsString().endsWith("shot1.png"));
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void problemTutorialVoteCountsOnceAndGoToFeedbackOpensFeedback() throws Exception {
        MainActivity main = host.startToMain();
        AppHost.tap(main.getWindow().getDecorView(), main.getString(R.string.problem_tutorial_title));
        host.run(1000);
        ProblemTutorialActivity tutorial = (ProblemTutorialActivity) host.current();
        AppHost.tap(tutorial.getWindow().getDecorView(), "How to pair the controller");
        host.run(1000);
        ProblemTutorialDetailsActivity details = (ProblemTutorialDetailsActivity) host.current();
        // Counters are keyed as action:id, e.g. good:1 for a helpful vote on tutorial 1; the loop
        // below waits up to 25 x 200 ms = 5 s for that key.
        Map<?, ?> counters = (Map<?, ?>) host.kept("counters");

        AppHost.tap(details.binding.getRoot(), R.id.iv_help_like);
        for (int i = 0; i < 25 && !counters.containsKey("good:1"); i++) {
            host.run(200);
        }
        // A not-helpful tap after a helpful vote must neither add bad:1 nor change good:1 from 1,
        // so only one vote per tutorial counts.
        AppHost.tap(details.binding.getRoot(), R.id.iv_no_help);
        host.run(500);
        assertEquals(1, counters.get("good:1"));
        assertFalse(counters.containsKey("bad:1"));
        AppHost.tap(details.binding.getRoot(), R.id.tv_problem_tutorial_go_to_feedback);
        host.run(500);
        assertTrue(host.current() instanceof ProblemFeedbackActivity);

        // the header's back arrow leaves the tutorial list
        AppHost.tap(host.current().getWindow().getDecorView(), R.id.iv_back);
        host.run(300);
        // Back from the details screen, then from the tutorial list, whose back arrow must finish
        // it.
        AppHost.tap(details.getWindow().getDecorView(), R.id.iv_back);
        host.run(300);
        AppHost.tap(tutorial.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void tutorialTabListsTheHotQuestions() throws Exception {
        NewTutorialFragment tutorial = openTutorialTab();

        // Exactly two hot questions are expected in the adapter data; the text check reads the
        // rendered rows instead.
        assertEquals(2, tutorial.hotAdapter.getData().size());
        assertTrue(AppHost.texts(tutorial.binding.rvListIntelligentCustomer).contains("Keys do not work in the game"));
    }

    @Test
    public void botSuggestsTitlesWhileTypingAndShowsQuestionAndAnswer() throws Exception {
        AppHost.tap(openTutorialTab().binding.customerServerRl);
        host.run(1500);
        IntelligentCustomerActivity bot = (IntelligentCustomerActivity) host.current();

        // Typing in upper case must still show the box with the lower-case title as its first
        // suggestion, so the match has to ignore case.
        AppHost.type(bot.binding.etInput, "PAIR");
        assertEquals(View.VISIBLE, bot.binding.matchTitleRl.getVisibility());
        assertEquals("how to pair the controller", bot.newMatchTitleAdapter.getData().get(0));
        AppHost.type(bot.binding.etInput, "How to pair the controller");
        AppHost.submit(bot.binding.etInput);
        host.run(1500);

        SendMessageEntity asked = null;
        ArrivedMessageEntity answered = null;
        // Walks the whole chat and keeps the last sent and the last arrived message, so any
        // earlier entries do not matter; a missing kind stays null and the asserts below then
        // throw NullPointerException.
        for (Object message : bot.intelligentAdapter.getData()) {
            asked = message instanceof SendMessageEntity ? (SendMessageEntity) message : asked;
            answered = message instanceof ArrivedMessageEntity ? (ArrivedMessageEntity) message : answered;
        }
        assertEquals("How to pair the controller", asked.message.getContent());
        assertEquals("Pairing", answered.message.getBestReply().getContent_title());
        // the chat is the list on the screen
        assertEquals(R.id.rv_list_intelligent_customer, bot.binding.rvMessages.getId());
        assertTrue(AppHost.texts(bot.binding.rvMessages).contains("How to pair the controller"));
    }

    @Test
    public void botHotQuestionOpensItsAnswerAndTheHeaderClearsAndLeaves() throws Exception {
        AppHost.tap(openTutorialTab().binding.customerServerRl);
        host.run(1500);
        IntelligentCustomerActivity bot = (IntelligentCustomerActivity) host.current();
        View screen = bot.getWindow().getDecorView();

        AppHost.tap(screen, "Keys do not work in the game");
        host.run(1500);
        List<?> messages = bot.intelligentAdapter.getData();
        // The answer to the tapped hot question must be the last message in the adapter.
        assertEquals("Key map", ((ArrivedMessageEntity) messages.get(messages.size() - 1)).message.getBestReply().getContent_title());

        // Clear-all asks in a dialog first; only its sure button empties the chat, and the
        // activity stays open until the back arrow is tapped.
        AppHost.tap(screen, R.id.iv_all_delete);
        host.run(300);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), bot.getString(R.string.sure));
        host.run(300);
        assertTrue(bot.intelligentAdapter.getData().isEmpty());
        assertFalse(bot.isFinishing());
        AppHost.tap(screen, R.id.iv_back);
        assertTrue(bot.isFinishing());
    }

    @Test
    public void videoRowLikesStarsAndPlaysAfterItsAd() throws Exception {
        AppHost.tap(openTutorialTab().binding.presetDownloadRl);
        host.run(1500);
        PresetDownloadGuideActivity guide = (PresetDownloadGuideActivity) host.current();
        View row = AppHost.row(guide.binding.rvTutorial, 0);
        Map<?, ?> counters = (Map<?, ?>) host.kept("counters");

        // Like and star are tapped back to back; the loop waits up to 25 x 200 ms = 5 s until both
        // like:21 and video-collect:21 exist for video 21.
        AppHost.tap(row, R.id.cl_like);
        AppHost.tap(row, R.id.cl_star);
        for (int i = 0; i < 25 && !(counters.containsKey("like:21") && counters.containsKey("video-collect:21")); i++) {
            host.run(200);
        }
        assertTrue(counters.containsKey("like:21"));
        assertTrue(counters.containsKey("video-collect:21"));

        CustomVideoPlayer player = AppHost.row(guide.binding.rvTutorial, 0).findViewById(R.id.item_tutorial_list_play_video);
        // the first tap loads the ad (the SDK answers later), the next one shows it; the clip plays once it closes
        AppHost.tap(startButton(player));
        host.run(1000);
        // After the first tap the player must still be in its normal, not playing, state; only
        // after the second tap and 6 s does view:21 reach 1.
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());
        AppHost.tap(startButton(player));
        host.run(6000);
        assertEquals(1, counters.get("view:21"));
    }
}
