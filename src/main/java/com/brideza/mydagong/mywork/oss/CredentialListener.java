/*
 * Callback through which a credential fetch reports its result, or null when none was obtained.
 */
package com.brideza.mydagong.mywork.oss;

import com.brideza.mydagong.mywork.entity.AliCredentialEntity;

interface CredentialListener {
    void onCredential(AliCredentialEntity entity);
}
