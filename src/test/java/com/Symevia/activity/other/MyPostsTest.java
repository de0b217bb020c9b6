package com.Symevia.activity.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.Symevia.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import host.Host;

/** The user's posts and replies (PostManagementActivity): a reply written on a post shows under 回帖 and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    @Test
    public void myReplyShowsAndIsDeleted() {
        Other.loggedIn();
        Activity home = Host.open(".newteam.activity.postbar.PostBarHomeActivity");
        Host.click(home, "item_postbar_post_root");
        Activity post = Host.follow(home);
        Host.click(post, "act_post_details_2_write_tv");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_info_et)).setText("量血压前别喝咖啡");
        Host.tap(dialog.findViewById(R.id.dialog_comment_commit_tv));
        Host.settle();

        Activity mine = Host.open(".newteam.activity.PostManagementActivity");
        assertTrue(Host.visibleTexts(mine).containsAll(Arrays.asList("主贴", "回帖")));
        ((ViewPager) Host.view(mine, "vp_postmanager")).setCurrentItem(1);
        Host.settle();
        assertTrue(Host.visibleTexts(mine).containsAll(Arrays.asList("阿明", "量血压前别喝咖啡", "每天测几次血压合适")));

        Other.clickText(mine, "删除");
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive));
        Host.settle();
        assertFalse(Host.visibleTexts(mine).contains("量血压前别喝咖啡"));
    }
}
