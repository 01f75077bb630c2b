package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

// A withdraw request as read back from WithDrawHistory: the same keys as the one written.
@IgnoreExtraProperties
@Keep
public class WithdrawModel extends WithDrawModelM {
}
