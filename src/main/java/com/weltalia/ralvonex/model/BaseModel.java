package com.weltalia.ralvonex.model;

/**
 * Base of the replies that GsonUtil and the http package parse.
 */
public class BaseModel {
}
