package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for [Transaction].
 */
class TransactionTypeToken : TypeToken<Transaction?>()
