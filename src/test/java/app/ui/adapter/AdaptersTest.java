/*
 * Robolectric tests bind four list adapters to a RecyclerView on a themed Activity, then check
 * what each row shows and which listener reports a position. Each test registers a listener that
 * writes into the shared clicks list and attaches the adapter through show. It then supplies data
 * with setList and forces a measure and layout pass with layout. RecyclerView creates no view
 * holders until it has laid out its children. Rows are then read through the ViewBindingAdapter
 * holder's binding or by view id.
 */
package app.ui.adapter;

import testing.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsalia.free.R;
import com.ralsalia.free.net.model.VpnModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.apps.InstalledApp;
import app.data.AppEntry;
import app.databinding.ItemProxyBinding;
import app.databinding.ServerItemBinding;

public class AdaptersTest extends AppTest {
    private Activity activity;
    /**
     * Holds the positions reported by whichever listener a test registers. JUnit 4 makes a new
     * test instance per method, so the list starts empty in every test.
     */
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void serverRowsShowTheFastestLineThenServersAndReportClicks() {
        ServerAdapter adapter = new ServerAdapter();
        adapter.setOnItemClickListener((a, view, position) -> clicks.add(position));
        VpnModel.Server vip = server("jp-1", "JP", "Tokyo", 250f);
        // The VIP flag is set on the second server only, so its row must show the vip label while
        // the fastest line does not.
        vip.setVip(true);
        RecyclerView list = show(adapter);
        // Data position 0 is drawn as the fastest-server line: its name view shows and its normal
        // server layout is gone. Position 1 is an ordinary row, so the JP server's texts are read
        // there.
        adapter.setList(List.of(server("us-1", "US", "Dallas", 42f), vip));
        layout(list);

        ServerItemBinding first = binding(list, 0);
        assertEquals(View.VISIBLE, first.fastestServerName.getVisibility());
        assertEquals(View.GONE, first.serverLayout.getVisibility());
        ServerItemBinding second = binding(list, 1);
        // The row name joins country and city with a hyphen, and a ping of 250f renders as "250ms"
        // with no decimals.
        assertEquals("JP-Tokyo", second.serverName.getText().toString());
        assertEquals("250ms", second.serverPing.getText().toString());
        assertEquals(activity.getString(R.string.vip), second.serverType.getText().toString());
        // A tap on the whole row reports its adapter position, here 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void proxyRowsShowTheAppAndReportClicks() {
        ImageItemAdapter adapter = new ImageItemAdapter();
        adapter.setOnItemClickListener((a, view, position) -> clicks.add(position));
        RecyclerView list = show(adapter);
        // The single app is built with its boolean flag set, and its row is expected to show the
        // select mark as selected.
        adapter.setList(List.of(new InstalledApp("com.example.mail", "Mail", new ColorDrawable(0xFF1565C0), true, 0)));
        layout(list);

        // The adapter's holders are ViewBindingAdapter.BindingViewHolder, so the row's generated
        // binding comes from getViewBinding and is cast to the proxy row type.
        ItemProxyBinding row = (ItemProxyBinding) ((ViewBindingAdapter.BindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getViewBinding();
        assertEquals("Mail", row.appName.getText().toString());
        assertTrue(row.appSelect.isSelected());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(List.of(0), clicks);
    }

    @Test
    public void shortcutRowsShowLinksAndReportTheCheckClick() {
        InstalledAppAdapter adapter = new InstalledAppAdapter();
        // BaseQuickAdapter forwards child clicks only for ids registered this way, so without this
        // call the check tap would report nothing.
        adapter.addChildClickViewIds(R.id.app_check);
        adapter.setOnItemChildClickListener((a, view, position) -> clicks.add(position));
        RecyclerView list = show(adapter);
        // The entry's appName carries the link text, which the row's app_name view must show
        // unchanged.
        adapter.setList(List.of(entry("https://example.org", "link", true)));
        layout(list);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("https://example.org", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertTrue(row.findViewById(R.id.app_check).isSelected());
        row.findViewById(R.id.app_check).performClick();
        assertEquals(List.of(0), clicks);
    }

    @Test
    public void shortcutTilesShowTheAddTileAndLinks() {
        ShortcutAdapter adapter = new ShortcutAdapter();
        adapter.setOnItemClickListener((a, view, position) -> clicks.add(position));
        RecyclerView list = show(adapter);
        // The first entry has a null name and is rendered as the add tile, labelled from the
        // add_shortcut string. The second entry shows its URL.
        adapter.setList(List.of(entry(null, "add", false), entry("https://example.org", "link", true)));
        layout(list);

        View add = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.add_shortcut), ((TextView) add.findViewById(R.id.app_name)).getText().toString());
        View link = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("https://example.org", ((TextView) link.findViewById(R.id.app_name)).getText().toString());
        // The add tile reports position 0 through the ordinary item click listener.
        add.performClick();
        assertEquals(List.of(0), clicks);
    }

    /**
     * Lays out nothing without a layout manager, so a LinearLayoutManager is set. The list also
     * becomes the Activity's content view, so it is attached to a window.
     */
    private RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 by 1920 pass lays out every row these tests use, so
        // findViewHolderForAdapterPosition finds them instead of returning null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static ServerItemBinding binding(RecyclerView list, int position) {
        // Returns the binding of the holder at that position. A position that is not laid out
        // yields a null holder and fails with a NullPointerException here.
        return (ServerItemBinding) ((ViewBindingAdapter.BindingViewHolder<?>) list.findViewHolderForAdapterPosition(position)).getViewBinding();
    }

    private static VpnModel.Server server(String alias, String country, String city, float ping) {
        // Only alias, country, city and ping vary between servers. The country value fills two
        // argument slots, and every other field is fixed.
        return new VpnModel.Server(alias, country, 0f, city, "", country, "127.0.0.1", "", "tcp:443", "udp:500", 0, ping, false, false);
    }

    private static AppEntry entry(String name, String packageName, boolean selected) {
        // Builds an entry with the three public fields the adapters read: the displayed name, the
        // package name and the selected flag.
        AppEntry entry = new AppEntry();
        entry.appName = name;
        entry.packageName = packageName;
        entry.selected = selected;
        return entry;
    }
}
