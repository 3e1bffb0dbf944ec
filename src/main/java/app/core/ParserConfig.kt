package app.core

import com.google.gson.Gson

/** What the config parsers that read objects with Gson share: one Gson. */
class ParserConfig {
    val gson = Gson()
}
