/*
 * One Robolectric test checks the start-up wiring. It reads AppModule's Koin definitions by
 * reflection, requires 16 and resolves each from the global Koin by primary type and qualifier. It
 * then checks the VPN plugin keys and the HTTP logging level. Finally it launches SplashActivity
 * from the package's launch intent and expects PrivacyActivity to start next.
 */
package com.ralsalia.free.ui

import app.di.AppModule
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.koin.core.definition.BeanDefinition
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import vpn.core.VpnCore

class AppStartTest : AppTest() {
    @Test
    fun theAppResolvesEveryDefinitionOfItsModuleAndTheLauncherOpens() {
        val koin = GlobalContext.get()
        // The definitions are internal to Koin's Kotlin API; Java sees them as the module's getter.
        val definitions = AppModule.appModule.javaClass.getMethod("getDefinitions").invoke(AppModule.appModule) as Set<BeanDefinition<*>>
        // Adding or removing a definition in the module changes this count and fails the test.
        assertEquals(16, definitions.size)
        for (definition in definitions) {
            // Passing the definition's qualifier picks the named binding when one type is bound
            // more than once, and isInstance confirms the resolved object has the declared type.
            assertTrue(definition.primaryType.java.isInstance(koin.get<Any>(definition.primaryType, definition.qualifier, null)))
        }
        assertEquals(setOf("openvpn", "ikev2"), VpnCore.plugins.keys)
        // A build that is not debuggable logs no request or response.
        assertEquals(HttpLoggingInterceptor.Level.NONE, koin.get<HttpLoggingInterceptor>().level)

        val launcher = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.ralsalia.free")!!
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        assertEquals(PrivacyActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
