package com.weltalia.ralvonex.model;

/**
 * The data type of replies that carry no data.
 */
public class EmptyData {
}
