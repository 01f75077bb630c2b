package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import c.f.c.m.l;

// A withdraw request as read back from WithDrawHistory: the same keys as the one written.
@l
@Keep
public class WithdrawModel extends WithDrawModelM {
}
