/*
 * Gson TypeToken subclasses for StoreHouseData, TvboxUrlsData and JsonObject; each subclass
 * captures its generic type so Gson can read it at runtime. Tokens for the same type are
 * interchangeable.
 */
package app.spider

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lanritor.video.entity.StoreHouseData
import com.lanritor.video.entity.TvboxUrlsData

class TypeTokens {
    class StoreHouseDataTypeToken : TypeToken<StoreHouseData>()

    class StoreHouseDataTypeToken2 : TypeToken<StoreHouseData>()

    class TvboxUrlsDataTypeToken : TypeToken<TvboxUrlsData>()

    class TvboxUrlsDataTypeToken2 : TypeToken<TvboxUrlsData>()

    class TvboxUrlsDataTypeToken3 : TypeToken<TvboxUrlsData>()

    class TvboxUrlsDataTypeToken4 : TypeToken<TvboxUrlsData>()

    class JsonObjectTypeToken : TypeToken<JsonObject>()

    class JsonObjectTypeToken2 : TypeToken<JsonObject>()

}
