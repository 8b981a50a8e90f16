package com.fennoza.view.account;


import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.network.NetModel;

import org.junit.Test;
import org.robolectric.Robolectric;



import static org.junit.Assert.assertEquals;

public class MyMoneyTest extends AppTestCase {

    @Test
    public void showsTheAccountMoney() {
        loginDemo();
        // Puts 1000 into B1001 with the demo pay password.
        ok(cb -> NetModel.getProjectService().confirmInvestNew("B1001", "1000", "123456", "", "100", "1", cb));
        // Withdraws 100, which shows up as frozen money.
        ok(cb -> NetModel.getAccountService().getWithdraw("6225880112345678", "张三", "110101199001011234",
                "123456", "100", "1", cb));
        // with the 5000 put in W2007 75 days ago: 75.62 interest paid, 5000 + 37.80 still to come
        MyMoneyActivity a = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        await(() -> text(a, R.id.balance_money).equals("9000.00元"));
        // 15145.20 = balance 9000 + principal 6000 + interest to come 45.20 + frozen 100.
        assertEquals("15145.20元", text(a, R.id.all_money));
        // 6000 = the 1000 put into B1001 above plus the 5000 in W2007.
        assertEquals("6000.00元", text(a, R.id.principal_money));
        assertEquals("45.20元", text(a, R.id.will_interest_money));
        assertEquals("100.00元", text(a, R.id.frozen_money));
        assertEquals("400.00元", text(a, R.id.now_experience_money));
        assertEquals("6000.00元", text(a, R.id.invest_money_all));
        assertEquals("75.62元", text(a, R.id.allIncome));
        assertEquals("1", text(a, R.id.red_bag_num));
        assertEquals("100.00", text(a, R.id.red_bag_money));
        assertEquals("2", text(a, R.id.interest_record));
    }
}
