package common.library.base.data.model;

import java.io.Serializable;

/**
 * Base of the data models read from server answers.
 */
public class BaseModel implements Serializable {
}
