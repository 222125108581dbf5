/*
 * Maps each app package to the layout and drawable ids of its dialogs, so shared dialog code can
 * take its resources from the matching entry instead of naming them directly. Every id comes from
 * com.cscm.union.R, so each entry's ids must exist in that build's resources.
 */
package app.config

import com.cscm.union.R

/**
 * The dialog layouts and art of each app package the code is built for; a screen looks its
 * package up by packageName. This build is the one package com.cscm.union.
 */
enum class AppDialogConfig(
    val packageName: String,
    val rewardLayout: Int,
    val privacyLayout: Int,
    val selectDialogLayout: Int,
    val signLayout: Int,
    val layoutRes: Int,
    val raceDialog: Int,
    val withdrawDialog: Int,
    val idiomExtraRewardDialog: Int,
    val luckRuleDialog: Int,
    val redPacketDialog: Int,
    val doubleNoticeDialog: Int,
    val redPacketLayoutId: Int,
    val backgroundRes: Int,
    val signButtonBackground: Int,
    val goldIcon: Int,
    val fragmentIcon: Int,
) {
    /**
     * The package name is passed by position and every id after it by name; both button
     * backgrounds point to the same drawable, so changing one shape in bg_dialog_button changes
     * both buttons.
     */
    UNION(
        "com.cscm.union",
        rewardLayout = R.layout.dialog_reward_union,
        privacyLayout = R.layout.dialog_privacy_union,
        selectDialogLayout = R.layout.dialog_video_exchange_union,
        signLayout = R.layout.dialog_sign_in_union,
        layoutRes = R.layout.dialog_agreement_again_union,
        raceDialog = R.layout.dialog_race_enroll_union,
        withdrawDialog = R.layout.dialog_withdraw_bind_union,
        idiomExtraRewardDialog = R.layout.dialog_idiom_extra_reward_union,
        luckRuleDialog = R.layout.dialog_luck_rule_union,
        redPacketDialog = R.layout.dialog_red_packet_union,
        doubleNoticeDialog = R.layout.dialog_double_notice_union,
        redPacketLayoutId = R.layout.dialog_red_packet_double_union,
        backgroundRes = R.drawable.bg_dialog_button,
        signButtonBackground = R.drawable.bg_dialog_button,
        goldIcon = R.drawable.ic_dialog_gold,
        fragmentIcon = R.drawable.ic_dialog_fragment,
    ),
}
