/*
 * Device categories the app distinguishes, with companion sets for membership checks by maker, TV,
 * tablet and big tablet. BaseApplication picks a phone or tablet type from resource flags, while
 * TvApplication picks a TV type by checking the model against AMAZON_STICK_MODELS. Big tablets
 * belong to both TABLETS and BIG_TABLETS.
 */
package com.zalnono.f1

@Suppress("KDocMissingDocumentation")
enum class DeviceType(nickName: String) {
    AMAZON_TABLET("Amazon Fire Tablet"),
    AMAZON_BIG_TABLET("Amazon Fire 10 Tablet"),
    AMAZON_TV("Amazon Fire TV"),
    AMAZON_FIRE_STICK("Amazon Fire Stick"),
    GOOGLE_TV("Android TV"),
    GOOGLE_PHONE("Android Mobile"),
    GOOGLE_TABLET("Android Tablet"),
    GOOGLE_BIG_TABLET("Android Big Tablet");

    companion object {
        const val AMAZON = "Amazon"
        val AMAZON_DEVICES = setOf(AMAZON_TABLET, AMAZON_BIG_TABLET, AMAZON_TV, AMAZON_FIRE_STICK)
        val TV_DEVICES = setOf(GOOGLE_TV, AMAZON_TV, AMAZON_FIRE_STICK)
        val TABLETS = setOf(GOOGLE_TABLET, GOOGLE_BIG_TABLET, AMAZON_TABLET, AMAZON_BIG_TABLET)
        val BIG_TABLETS = setOf(GOOGLE_BIG_TABLET, AMAZON_BIG_TABLET)

        val AMAZON_STICK_MODELS = setOf("AFTKA", "AFTSSS", "AFTSS", "AFTT", "AFTMM", "AFTT", "AFTM")
    }
}
