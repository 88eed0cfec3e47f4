import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

internal class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

        when {
            // Only alpha is set off-screen. Translation, depth and scale keep whatever values they
            // last had until the page re-enters.
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }

            position <= 0 -> { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.alpha = 1f
                // Undo everything the (0,1] branch sets, so a page that moves from the right into
                // the left half gets back its full size, depth and position.
                view.translationX = 0f
                view.translationZ = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }

            position <= 1 -> { // (0,1]
                // Fade the page out.
                view.alpha = 1 - position

                // Counteract the default slide transition
                view.translationX = pageWidth * -position
                // Move it behind the left page
                view.translationZ = -1f

                // Scale the page down (between MIN_SCALE and 1)
                val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position)))
                // At position 0.5 the factor is 0.75 + 0.25 × 0.5 = 0.875. At position 1 it is
                // MIN_SCALE.
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }
            //  (1,+Infinity]
            else -> {
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
