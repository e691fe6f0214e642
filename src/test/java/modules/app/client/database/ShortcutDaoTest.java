/*
 * Runs ShortcutDao against a Room database built on Robolectric's application. The architecture
 * components task executor is replaced, so disk work and main-thread posts run at once on the
 * calling thread. An observer registered with observeForever on getAll collects every emitted
 * list. The last element therefore holds the latest rows after each add or delete. Setup installs
 * the executor before building the database; teardown closes the database and restores the
 * executor.
 */
package modules.app.client.database;

import testing.AppTest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.ralsalia.free.database.ShortcutDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.data.AppEntry;

public class ShortcutDaoTest extends AppTest {
    private ShortcutDataBase database;

    @Before
    public void setUp() {
        // Running disk IO and posts inline makes the observed list already updated when each dao
        // call returns, as the checks after add and delete rely on. Reporting the test thread as
        // the main thread lets observeForever run there.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        // Room refuses queries on a thread it takes for the main one, and the delegate makes it
        // take the test thread for that, so main-thread queries must be allowed.
        database = Room.databaseBuilder(context, ShortcutDataBase.class, "shortcut_database").allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        database.close();
        // A null delegate makes ArchTaskExecutor go back to its default executor, so later tests
        // run normally.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void addListAndDeleteOnTheRealDatabase() {
        ShortcutDao dao = database.shortcutDao();
        List<List<AppEntry>> seen = new ArrayList<>();
        LiveData<List<AppEntry>> all = dao.getAll();
        all.observeForever(seen::add);

        dao.add(entry("Browser", "com.example.browser", new byte[]{1, 2}));
        dao.add(entry("https://example.org", "link", null));
        List<AppEntry> two = seen.get(seen.size() - 1);
        assertEquals(2, two.size());
        // initialize() also gives 2 here, the same as the number of rows added.
        assertEquals(2, dao.initialize());
        // The checks expect the rows in the order they were added.
        assertEquals("Browser", two.get(0).appName);
        assertArrayEquals(new byte[]{1, 2}, two.get(0).appIcon);
        assertEquals("link", two.get(1).packageName);

        // Deletes by the id the database assigned to the first row, leaving only the link entry.
        dao.delete(two.get(0).id);
        List<AppEntry> one = seen.get(seen.size() - 1);
        assertEquals(1, one.size());
        assertEquals("https://example.org", one.get(0).appName);
    }

    private static AppEntry entry(String name, String packageName, byte[] icon) {
        AppEntry entry = new AppEntry();
        entry.appName = name;
        entry.packageName = packageName;
        entry.appIcon = icon;
        entry.selected = true;
        return entry;
    }
}
