/*
 * Parses a JSON response into an AgResponse whose type argument is built at runtime by nesting the
 * given classes left to right, then casts it to the caller's type.
 */
package com.ralvonex.util;

import android.util.Log;

import com.google.gson.Gson;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.BaseModel;
import com.weltalia.ralvonex.model.EmptyData;

import java.lang.reflect.Type;

public class GsonUtil {

	public static <T extends BaseModel> T fromJson(Class<T> classT, String json,
			Class<?>... dataClass) {
		T t = null;
		Type type = null;
		Gson gson = new Gson();
		// A null varargs array skips parsing and returns null; an empty one means the response has
		// no data item and uses EmptyData.
		if (dataClass != null) {
			int length = dataClass.length;
			Log.v("GsonUtil","length====="+length);
			if (length == 0) {// 没有data项
				type = newParameterizedType(AgResponse.class,
						EmptyData.class);
			}else if(length > 0){	
				if(length == 1){
					type = newParameterizedType(AgResponse.class,
							dataClass[0]);
				}else{
					// Folds from the right: for A, B, C it builds B<C>, then A<B<C>>, giving
					// AgResponse<A<B<C>>>.
					int i = length - 1;
					Type argType = null;
					while (i > 0) {
						Class<?> clazz = dataClass[i];
						Class<?> parent = dataClass[i-1];
						Type pType = newParameterizedType(parent,clazz);
						if(argType != null){
							pType = newParameterizedType(parent,argType);
						}
						argType = pType;
						i = i - 1;
					}
					type = newParameterizedType(AgResponse.class,
							argType);
				}
				
			}
			t = (T) gson.fromJson(json, type);
		}
		return t;
	}
	
	/**
	 * 生成参数类型
	 */
	public static Type newParameterizedType(Type rawType, Type... args) {
		return new ParameterizedTypeImpl(args, rawType);
	}
}
