package com.brideza.mydagong.mywork.function.findjob;

import app.mvp.b;

/**
 * Declares no methods beyond those it inherits.
 */
interface FindJobView extends b {
}
