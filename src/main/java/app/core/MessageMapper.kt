package app.core

import app.galdeto.dehkhoda.publics.model.Message
import app.galdeto.dehkhoda.publics.model.MessageEntity

/** Maps a downloaded message onto the one stored in the cache, field by field. */
class MessageMapper : Mapper<MessageEntity, Message> {
    override fun map(input: MessageEntity): Message = Message(
        id = input.id,
        key = input.key,
        value = input.value,
        createdAt = input.createdAt,
        dictionaryId = input.dictionaryId,
        maxVersion = input.maxVersion,
        minVersion = input.minVersion,
        updatedAt = input.updatedAt,
    )
}

/** A key reads "dictionary.locale.module.name": "x.fa.auth.title" has the locale "fa". */
internal fun Message.localeKey(): String = keySplit[1]

/** ... and the module "auth". */
internal fun Message.moduleKey(): String = keySplit[2]
