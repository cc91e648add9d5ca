/*
 * Checks the login state kept through MmkvUtils. CommonUtils.isLogin follows the stored AuthBean,
 * and logout clears it but keeps the MerchantInfo. An AuthBean counts as expired once its
 * lifetime, given in seconds, has passed since its request time, given in milliseconds.
 */
package com.evtavo.baseres.util

import android.app.Application
import com.evtavo.baseres.entity.AuthBean
import com.evtavo.baseres.entity.MerchantInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MmkvUtilsTest {

    @Test
    fun loginLastsUntilLogoutWhichKeepsTheShopInfo() {
        val mmkv = MmkvUtils.getInstance()
        assertFalse(CommonUtils.isLogin())

        mmkv.authBean = AuthBean("token-1", 3600, System.currentTimeMillis())
        mmkv.merchantInfo = MerchantInfo(shopName = "Tyre Shop")
        assertTrue(CommonUtils.isLogin())
        assertFalse(mmkv.authBean.tokenIsExpired)

        mmkv.logout()
        assertFalse(CommonUtils.isLogin())
        assertEquals("Tyre Shop", mmkv.merchantInfo.shopName)
    }

    @Test
    fun tokenExpiresAfterItsLifetime() {
        // The lifetime is 3600 s and the token was issued 3 601 000 ms ago, so it is 1 s past
        // expiry; issued 2 000 ms later, it is still 1 s short of expiry.
        val issued = System.currentTimeMillis() - 3_601_000
        assertTrue(AuthBean("token-1", 3600, issued).tokenIsExpired)
        assertFalse(AuthBean("token-1", 3600, issued + 2_000).tokenIsExpired)
    }
}
