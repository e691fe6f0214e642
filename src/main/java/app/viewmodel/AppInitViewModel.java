/*
 * Creating this view model fetches ShortcutDao from the global Koin container and calls its
 * initialize method, so shortcut setup starts as soon as the view model is built.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import modules.app.client.database.ShortcutDao;

import kotlin.jvm.internal.Reflection;

public final class AppInitViewModel extends ViewModel implements KoinComponent {
    public AppInitViewModel() {
        ((ShortcutDao) getKoin().get(Reflection.getOrCreateKotlinClass(ShortcutDao.class), null, null)).initialize();
    }

    @Override
    public Koin getKoin() {
        // The global Koin context must already be started before this view model is created, or
        // this lookup fails.
        return GlobalContext.INSTANCE.get();
    }
}
