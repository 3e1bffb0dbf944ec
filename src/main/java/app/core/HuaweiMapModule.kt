/*
 * Sets up the Huawei map engine and gives the map view its layout, its options (the config itself)
 * and one shared move reason mapper.
 */
package app.core

import android.content.Context
import cab.snapp.driver.R
import com.huawei.hms.maps.MapsInitializer

/** The Huawei map engine, for devices without Google Play services. */
class HuaweiMapModule(private val config: HuaweiMapConfig, private val context: Context) : MapBootstrap {
    private val moveReasonProvider = ActualReasonMapper()

    override fun mapLayoutResID(): Int = R.layout.view_huawei_map

    override fun mapOptions(): MapOptions = config

    override fun moveActualReasonWrapper(): MoveReasonProvider = moveReasonProvider

    override fun init() {
        // The API key is set before the engine is initialized.
        MapsInitializer.setApiKey(config.token)
        MapsInitializer.initialize(context)
    }
}
