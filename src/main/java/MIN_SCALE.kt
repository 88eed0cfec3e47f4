/**
 * Smallest scale, 0.75 of full size, that DepthPageTransformer shrinks a departing page to.
 */
internal const val MIN_SCALE = 0.75f
