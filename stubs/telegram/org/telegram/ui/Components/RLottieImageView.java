// Stand-in for Telegram's RLottieImageView, which no package serves: a plain ImageView, no Lottie playback.
package org.telegram.ui.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Adds nothing to ImageView, so Telegram's setAnimation and playAnimation methods are absent.
 */
public class RLottieImageView extends ImageView {
    public RLottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
