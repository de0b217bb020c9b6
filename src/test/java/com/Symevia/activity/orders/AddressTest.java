/*
 * Runs the address flow against StandInServer's state. Setup logs in, puts one g3 line in the cart
 * and stores one address for 张三 at index 0. Tests reach the address list from the confirm screen
 * or open it directly, add, edit or delete through the add screen, and then check both the toast
 * and the server's address list. Saving checks the name, then the phone number, then the detail
 * address. A seven-digit number is refused and an eleven-digit one is taken, and the server is
 * left untouched while any field is refused.
 */
package com.Symevia.activity.orders;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Addresses, from the confirm screen's address row: add one, make it the default, choose it. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Before
    public void up() {
        Shop.login();
        Shop.inCart("g3", "g3a", 1);
        Shop.address("张三", "13900000000", "广州市天河区体育西路1号", 0);
    }

    /**
     * Clicking the confirm screen's address row and following the intent it starts gives the
     * address list screen.
     */
    private static Activity addresses(Activity confirm) {
        Host.click(confirm, "confirm_order_item_address_root");
        return Host.follow(confirm);
    }

    @Test
    public void addSetDefaultAndChoose() {
        Activity cart = Host.open(".newmall.activity.MallShopCartActivity2");
        // The store's checkbox chooses its lines so that settling has something to confirm.
        Host.click(cart, "mall_cart_store_cb");
        Host.click(cart, "mall_shop_cart_account");
        Activity confirm = Host.follow(cart);
        Activity list = addresses(confirm);

        Host.click(list, "btn_selectaddress_newaddress");          // 新增地址
        Activity add = Host.follow(list);
        Host.type(add, "et_addaddress_name", "李四");
        Host.type(add, "et_addaddress_number", "13700000000");
        Host.type(add, "et_addaddress_content", "广州市越秀区北京路8号");
        Host.click(add, "ll_addaddress_save");
        assertEquals("添加成功", Shop.toast());
        // Going back from the add screen to the list shows the new 李四 row there.
        Shop.back(list, add);
        assertTrue(Host.visibleTexts(list).contains("李四"));

        // Setting the default changes both server entries: the added one at index 1 ends with
        // addressStatus 0 and 张三 at index 0 ends with 1.
        Host.click(list, "iv_manageraddress_zhiding");             // 李四 becomes the default
        assertEquals("设置成功", Shop.toast());
        assertEquals(0, StandInServer.state().addresses.get(1).get("addressStatus").getAsInt());
        assertEquals(1, StandInServer.state().addresses.get(0).get("addressStatus").getAsInt());

        Host.click(list, "iv_manageraddress_root");                // the first row, now 李四: chosen
        Shop.back(confirm, list);
        assertTrue(Host.visibleTexts(confirm).contains("广州市越秀区北京路8号"));
    }

    @Test
    public void wrongFieldsAreRefused() {
        // Opened directly with Type "0" instead of from the list; each refused save only toasts,
        // and the server still holds just 张三's address.
        Activity add = Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                "com.Symevia.activity.newmall.activity.AddAddressActivity").putExtra("Type", "0"));
        Host.click(add, "ll_addaddress_save");
        assertEquals("请输入姓名", Shop.toast());
        Host.type(add, "et_addaddress_name", "李四");
        Host.type(add, "et_addaddress_number", "1370000");
        Host.click(add, "ll_addaddress_save");
        assertEquals("请输入正确的电话号码", Shop.toast());
        Host.type(add, "et_addaddress_number", "13700000000");
        Host.click(add, "ll_addaddress_save");
        assertEquals("请输入详细地址", Shop.toast());
        assertEquals(1, StandInServer.state().addresses.size());
    }

    @Test
    public void changeAndDelete() {
        Activity list = Host.open(".newmall.activity.SelectAddressActivity");
        // item_moren_complise_iv opens the edit screen for the one stored address; saving updates
        // receiveAddress on that same entry at index 0 instead of adding a second one.
        Host.click(list, "item_moren_complise_iv");                // edit 张三
        Activity edit = Host.follow(list);
        Host.type(edit, "et_addaddress_content", "广州市天河区体育西路2号");
        Host.click(edit, "ll_addaddress_save");
        assertEquals("修改成功", Shop.toast());
        assertEquals("广州市天河区体育西路2号", State.str(StandInServer.state().addresses.get(0), "receiveAddress"));

        Host.click(list, "item_moren_complise_iv");
        edit = Host.follow(list);
        // Delete asks in a custom dialog, and the address leaves the server only after its
        // positive button.
        Host.click(edit, "ll_deleteaddress");
        Shop.inDialog("custom_dialog_positive");
        assertEquals("删除成功", Shop.toast());
        assertTrue(StandInServer.state().addresses.isEmpty());
    }

    @Test
    public void savingWithoutLoginAsksToLogIn() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Clearing savelogin undoes the setup login, so the save below reaches the login check.
        app.getSharedPreferences("savelogin", android.content.Context.MODE_PRIVATE).edit().clear().commit();
        Activity list = Host.open(".newmall.activity.SelectAddressActivity");
        Host.click(list, "btn_selectaddress_newaddress");          // 新增地址
        Activity add = Host.follow(list);
        Host.type(add, "et_addaddress_name", "李四");
        Host.type(add, "et_addaddress_number", "13700000000");
        Host.type(add, "et_addaddress_content", "广州市越秀区北京路8号");
        // Earlier toasts are reset so the assertion reads the toast that this save raises.
        org.robolectric.shadows.ShadowToast.reset();
        Host.click(add, "ll_addaddress_save");
        assertEquals("请先登录", Shop.toast());
        assertEquals(1, StandInServer.state().addresses.size());
    }
}
