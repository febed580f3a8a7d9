/*
 * Minimal ParameterizedType holding a raw type and its type arguments with no owner type, so
 * GsonUtil can describe nested generic types such as AgResponse<List<X>> to Gson.
 */
package com.ralvonex.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ParameterizedTypeImpl implements ParameterizedType {

	final Type[] typeArguments;
	final Type rawType;

	ParameterizedTypeImpl(Type[] typeArguments, Type rawType) {
		this.typeArguments = typeArguments;
		this.rawType = rawType;
	}

	@Override
	public Type[] getActualTypeArguments() {
		return typeArguments;
	}

	@Override
	public Type getOwnerType() {
		return null;
	}

	@Override
	public Type getRawType() {
		return rawType;
	}
}
