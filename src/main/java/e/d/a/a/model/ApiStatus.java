/*
 * Holds a numeric status code and a message, which are exposed only through getters.
 */
package e.d.a.a.model;

public class ApiStatus {

    private int code;

    private String message;

    public int getCode(){
        return code;
    }

    public String getMessage(){
        return message;
    }
}
