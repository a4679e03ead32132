/*
 * Carries the handshake result: the expiry in seconds, the Base64 ticket key and the Base64
 * session ticket, with accessors and constructors generated by Lombok.
 */
package com.brideza.networklib.wdals.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class WdAlsBean {
    private int ticketexpire;
    private String ticketkey;
    private String sessionticket;
}
