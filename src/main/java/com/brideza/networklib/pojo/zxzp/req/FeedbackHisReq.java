/*
 * Has no fields, so Gson serializes an instance as an empty JSON object "{}".
 */
package com.brideza.networklib.pojo.zxzp.req;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FeedbackHisReq {
}
