package com.tellavo.gongmeng.marketModule;

import android.support.v7.widget.RecyclerView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.marketModule.view.activity.MarketBossActivity;
import com.tellavo.gongmeng.marketModule.view.activity.SelectProfessionActivity;

import com.tellavo.gongmeng.marketModule.view.adapter.WorkerListAdapter;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarketBossTest extends MarketAppTest {

    /** Jobs 1 and 10: the boss finds the certified workers, then filters them by a work type picked from the catalogue. */
    @Test
    public void findWorkersAndFilterByWorkType() throws Exception {
        worker("13800000002", 300, 5);
        worker("13800000003", 200, 1);
        click(main("13800000001", 1), R.id.market_iv);
        MarketBossActivity market = next(MarketBossActivity.class);
        RecyclerView list = market.findViewById(R.id.recycler_view);
        WorkerListAdapter adapter = (WorkerListAdapter) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);
        assertTrue(texts(list).containsAll(Arrays.asList("用户0002", "300", "5年工龄", "钢筋工")));

        click(market, R.id.profession_layout);
        SelectProfessionActivity select = next(SelectProfessionActivity.class);
        waitUntil(() -> texts(select).contains("木工"));
        clickRow(select.findViewById(R.id.profession_view), "木工", R.id.content_layout);
        shadowOf(market).receiveResult(select.getIntent(), -1, shadowOf(select).getResultIntent());
        waitUntil(() -> adapter.getData().isEmpty());
        assertTrue(texts(market).contains("木工"));
    }
}
