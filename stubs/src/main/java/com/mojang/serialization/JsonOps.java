// Stand-in for the codec library's JsonOps (com.mojang.serialization): a small working replacement of what this project calls.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

/**
 * DynamicOps over gson elements: maps are objects, lists arrays, empty is JSON null.
 */
public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {}

    @Override public JsonElement empty() { return JsonNull.INSTANCE; }

    @Override public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }

    @Override public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }

    @Override public JsonElement createString(String value) { return new JsonPrimitive(value); }

    @Override
    public JsonElement createList(Stream<JsonElement> input) {
        JsonArray array = new JsonArray();
        input.forEach(array::add);
        return array;
    }

    @Override
    public JsonElement createMap(Stream<Pair<JsonElement, JsonElement>> map) {
        JsonObject object = new JsonObject();
        map.forEach(entry -> object.add(entry.getFirst().getAsString(), entry.getSecond()));
        return object;
    }

    @Override
    public DataResult<JsonElement> mergeToMap(JsonElement map, JsonElement key, JsonElement value) {
        if (!map.isJsonObject() && !map.isJsonNull())
            return DataResult.error(() -> "mergeToMap called with not a map: " + map);
        if (!(key instanceof JsonPrimitive name) || !name.isString())
            return DataResult.error(() -> "key is not a string: " + key);
        JsonObject result = new JsonObject();
        if (map.isJsonObject())
            map.getAsJsonObject().entrySet().forEach(entry -> result.add(entry.getKey(), entry.getValue()));
        result.add(name.getAsString(), value);
        return DataResult.success(result);
    }

    /**
     * Only JSON numbers pass here, whereas the library's JsonOps also reads a JSON boolean as 1 or
     * 0.
     */
    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        if (input instanceof JsonPrimitive primitive && primitive.isNumber())
            return DataResult.success(primitive.getAsNumber());
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        if (input instanceof JsonPrimitive primitive && primitive.isBoolean())
            return DataResult.success(primitive.getAsBoolean());
        return DynamicOps.super.getBooleanValue(input);
    }

    /**
     * Only JSON strings pass here, whereas the library's JsonOps also returns a JSON number as its
     * text.
     */
    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive primitive && primitive.isString())
            return DataResult.success(primitive.getAsString());
        return DataResult.error(() -> "Not a string: " + input);
    }

    /**
     * JSON null elements stay JsonNull here, while the library's JsonOps gives null for them, both
     * here and for null values in getMapValues.
     */
    @Override
    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        if (input instanceof JsonArray array)
            return DataResult.success(array.asList().stream());
        return DataResult.error(() -> "Not a json array: " + input);
    }

    @Override
    public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement input) {
        if (input instanceof JsonObject object)
            return DataResult.success(object.entrySet().stream().map(entry -> Pair.of(createString(entry.getKey()), entry.getValue())));
        return DataResult.error(() -> "Not a json object: " + input);
    }
}
