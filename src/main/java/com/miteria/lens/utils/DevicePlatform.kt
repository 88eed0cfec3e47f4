package com.miteria.lens.utils

/**
 * The platform the tracker reports; this tracker runs on phones and tablets only.
 */
enum class DevicePlatform {
    Mobile
}
