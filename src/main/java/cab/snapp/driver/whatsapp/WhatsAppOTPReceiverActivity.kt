package cab.snapp.driver.whatsapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import app.core.WhatsAppIntentHelper
import app.core.WhatsAppIntentHelperImpl

@StabilityInferred(parameters = 1)
class WhatsAppOTPReceiverActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        val whatsAppIntentHelper: WhatsAppIntentHelper = WhatsAppIntentHelperImpl()

        // The !! throws a NullPointerException if the activity has no intent.
        val otpCode: String? = whatsAppIntentHelper.getWhatsAppCode(intent!!)
        // A found code goes on as an auto-fill deep link; with or without one, the activity then
        // closes.
        if (otpCode != null) {
            applicationContext.startActivity(whatsAppIntentHelper.createAutoFillDeepLinkIntent(otpCode))
        }
        finish()
    }
}
