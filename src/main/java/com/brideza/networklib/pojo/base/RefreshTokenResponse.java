/*
 * Token-refresh reply with no SerializedName annotations, so under default Gson naming the JSON
 * keys must match these field names exactly, casing included.
 */
package com.brideza.networklib.pojo.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RefreshTokenResponse {
    private Integer Code;
    private String Desc;
    private String error;
    private String error_description;
    private String access_token;
    private String refresh_token;
    private Long expires_in;
    private String token_type;
}
