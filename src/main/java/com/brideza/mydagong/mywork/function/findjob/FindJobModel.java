/*
 * Model whose constructor creates a PayUnpayRepository instance without keeping any reference to
 * it.
 */
package com.brideza.mydagong.mywork.function.findjob;

import com.brideza.mydagong.mywork.network.PayUnpayRepository;

// 加载相应的 repository
public class FindJobModel extends FindJobBase {

    FindJobModel() {
        new PayUnpayRepository();
    }
}
