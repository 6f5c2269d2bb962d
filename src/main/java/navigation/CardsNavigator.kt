package navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.quavebex.dominos.ui.main.payment.EveryPay3dsWebViewActivity

class CardsNavigator {
    /**
     * Opens the card form the server provides; the fragment receives the result under request code 25.
     */
    fun openAddCard(fragment: Fragment, everyPayData: String? = null) {
        fragment.startActivityForResult(Intent(fragment.requireContext(), EveryPay3dsWebViewActivity::class.java).putExtra("everypay_data", everyPayData), 25)
    }
}
