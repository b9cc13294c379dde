/*
 * TextWatcher with empty bodies for all three callbacks, so an anonymous subclass overrides only
 * the ones it needs.
 */
package com.tellavo.gongmeng.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入监听，只需重写用到的方法
 */
public abstract class BaseTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
