/*
 * Wraps the adapter Gson would otherwise use for every type assignable to
 * ExcludingStringResultObj. On read, a JSON string at that position is consumed and gives null.
 * Any other token, and every write, goes to the wrapped adapter.
 */
package com.zalnono.f1.interactors.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ExcludingStringResultObjAdapterFactory implements TypeAdapterFactory {

  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Returning null lets Gson ask its other factories, so unrelated types are untouched.
    if (!ExcludingStringResultObj.class.isAssignableFrom(type.getRawType())) {
      return null;
    }
    // getDelegateAdapter skips this factory, so the wrapper gets the next adapter in line rather
    // than itself.
    TypeAdapter<T> defaultAdapter = gson.getDelegateAdapter(this, type);
    return (TypeAdapter<T>) new ExcludingStringResultObjAdapter(
        (TypeAdapter<ExcludingStringResultObj>) defaultAdapter
    );
  }

  public static class ExcludingStringResultObjAdapter extends TypeAdapter<ExcludingStringResultObj> {
    TypeAdapter<ExcludingStringResultObj> defaultAdapter;

    ExcludingStringResultObjAdapter(TypeAdapter<ExcludingStringResultObj> defaultAdapter) {
      this.defaultAdapter = defaultAdapter;
    }

    @Override
    public void write(JsonWriter out, ExcludingStringResultObj value) throws IOException {
      defaultAdapter.write(out, value);
    }

    @Override
    public ExcludingStringResultObj read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.STRING) {
        // The string is consumed so the reader stays positioned after it.
        in.skipValue();
        return null;
      }
      return defaultAdapter.read(in);
    }
  }
}
