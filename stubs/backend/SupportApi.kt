// Part of the replacement of the app's backend for local runs and tests: the help centre (its
// categories, their subcategories with their answers, the frequent ones and the banners, from
// data/support.json), the driver's feedback on each answer, and the driver's credit history as the
// support unit pages it (the ledger of FinancialApi.kt).
package backend

import com.google.gson.JsonObject
import java.util.WeakHashMap

private val feedbackStore = WeakHashMap<Backend, MutableMap<Driver, MutableMap<Int, Int>>>()

/** [driver]'s feedback on the answers, by subcategory id: 1 useful, 2 not useful. */
fun Backend.supportFeedback(driver: Driver): MutableMap<Int, Int> =
    feedbackStore.getOrPut(this) { mutableMapOf() }.getOrPut(driver) { mutableMapOf() }

/** Every subcategory of the help centre, with the id of its category. */
fun Backend.supportSubcategories(): List<JsonObject> =
    read("support.json").asJsonObject.getAsJsonArray("categories").map { it.asJsonObject }.flatMap { category ->
        category.getAsJsonArray("sub_categories").map { sub ->
            sub.asJsonObject.deepCopy().apply { addProperty("category_id", category.get("id").asInt) }
        }
    }

private fun ok(data: Any?) = mapOf("status" to 200, "data" to data)

/** A subcategory as a list shows it: without its answer. */
private fun JsonObject.withoutContent() = deepCopy().apply { remove("content") }

internal fun Backend.supportApi() {
    route("GET", "support/v1/cat", Auth.REQUIRED) {
        val support = read("support.json").asJsonObject
        val categories = support.getAsJsonArray("categories").map { category ->
            category.asJsonObject.deepCopy().apply {
                add("sub_categories", com.google.gson.JsonArray().apply {
                    getAsJsonArray("sub_categories").forEach { add(it.asJsonObject.withoutContent()) }
                })
            }
        }
        val faqs = supportSubcategories().filter { it.get("is_frequent")?.asBoolean == true }.map { it.withoutContent() }
        ok(mapOf("categories" to categories, "faqs" to faqs))
    }
    route("GET", "support/v1/banners", Auth.REQUIRED) {
        ok(mapOf("banners" to read("support.json").asJsonObject.getAsJsonArray("banners")))
    }
    // The subcategories about rides (relation 1) or transactions (relation 2), or of a category.
    route("GET", "support/v1/subcats", Auth.REQUIRED) { call ->
        val relation = call.query["relation"]?.toIntOrNull()
        val category = call.query["category_id"]?.toIntOrNull()
        val found = supportSubcategories().filter { sub ->
            (relation == null || sub.get("relation").asInt == relation) &&
                (category == null || sub.get("category_id").asInt == category)
        }
        ok(mapOf("sub_categories" to found.map { it.withoutContent() }))
    }
    route("GET", "support/v1/subcat/{id}", Auth.REQUIRED) { call ->
        val id = call.params.getValue("id").toIntOrNull()
        val sub = supportSubcategories().firstOrNull { it.get("id").asInt == id }
            ?: throw Fail(404, message = "no subcategory $id")
        supportFeedback(call.me)[id]?.let { sub.addProperty("user_response", it) }
        ok(mapOf("sub_cat" to sub))
    }
    route("POST", "support/v1/feedback", Auth.REQUIRED) { call ->
        val id = call.body.get("sub_cat_id")?.asInt ?: throw Fail(422, message = "sub_cat_id is required")
        val useful = call.body.get("useful")?.asInt ?: throw Fail(422, message = "useful is required")
        if (supportSubcategories().none { it.get("id").asInt == id }) throw Fail(404, message = "no subcategory $id")
        supportFeedback(call.me)[id] = useful
        ok(JsonObject())
    }
    // The driver's transactions, newest first, a page at a time.
    route("GET", "v2/driver/finance/history", Auth.REQUIRED) { call ->
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val list = money(call.me).transactions.asReversed().drop((page - 1) * TRANSACTIONS_PER_PAGE).take(TRANSACTIONS_PER_PAGE)
        ok(mapOf("transactions" to list))
    }
}
