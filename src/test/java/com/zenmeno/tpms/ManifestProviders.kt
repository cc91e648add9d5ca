package com.zenmeno.tpms

import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Host setting for every test (named in META-INF/services): as Android does, Robolectric creates the
 * manifest's content providers before Application.onCreate, so utilcode's UtilsFileProvider runs
 * Utils.init for each test's Application. Robolectric has this step but leaves it off by default.
 */
class ManifestProviders : AndroidSandbox.TestEnvironmentSpec(Environment::class.java) {
    class Environment(
        @Named("runtimeSdk") runtimeSdk: Sdk,
        @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>,
        lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
        init {
            setInstallContentProviders(true)
        }
    }
}
