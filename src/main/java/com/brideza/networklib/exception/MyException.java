/*
 * Exception with an optional numeric code and its own message field. Lombok adds the no-arg and
 * (code, message) constructors and accessors, so getMessage returns this field.
 */
package com.brideza.networklib.exception;

import com.cn.zenlenix.exception.BaseException;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class MyException extends BaseException {
    private Integer code;
    private String message;

    public MyException(String message) {
        super(message);
        this.message = message;
    }
}
