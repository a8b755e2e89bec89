/*
 * Stores DbLive entities with ObjectBox. put sends eight strings in two batches of four, then
 * makes a completing call that carries note, the timestamps, playerType, type, sort and the
 * nullable enable flag, and that call returns the id. getId delegates to the key getter shared
 * with DbLiveProperties, and the nested factory binds a new cursor to each transaction. The calls
 * in put must keep their order, from the opening flag to the completing flag.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbLive".
 */
public final class DbLiveCursor extends Cursor<DbLive> {

	public static final DbLiveProperties.DbLiveIdGetter idGetter = DbLiveProperties.keyGetter;

	public static final int __ID_subTvboxUrlName = DbLiveProperties.subTvboxUrlName.id;
	public static final int __ID_subTvboxUrl = DbLiveProperties.subTvboxUrl.id;
	public static final int __ID_subLiveUrlName = DbLiveProperties.subLiveUrlName.id;
	public static final int __ID_subLiveUrl = DbLiveProperties.subLiveUrl.id;
	public static final int __ID_epg = DbLiveProperties.epg.id;
	public static final int __ID_logo = DbLiveProperties.logo.id;
	public static final int __ID_name = DbLiveProperties.name.id;
	public static final int __ID_playerType = DbLiveProperties.playerType.id;
	public static final int __ID_type = DbLiveProperties.type.id;
	public static final int __ID_ua = DbLiveProperties.ua.id;
	public static final int __ID_sort = DbLiveProperties.sort.id;
	public static final int __ID_enable = DbLiveProperties.enable.id;
	public static final int __ID_note = DbLiveProperties.note.id;
	public static final int __ID_updateTime = DbLiveProperties.updateTime.id;
	public static final int __ID_createTime = DbLiveProperties.createTime.id;

	/** @internal */
	public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DbLive> {
		@Override
		public Cursor<DbLive> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new DbLiveCursor(tx, cursor, boxStore);
		}
	}

	/** Returns the entity's ID. */
	@Override
	public long getId(DbLive entity) {
		return idGetter.getId(entity);
	}

	public DbLiveCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbLiveProperties.instance, boxStore);

	}

	/**
	 * Writes the entity's properties and stores the resulting ID back on the entity.
	 */
	@Override
	@SuppressWarnings("UnusedReturnValue")
	public long put(DbLive entity) {
		String subTvboxUrlName = entity.getSubTvboxUrlName();
		// A null string gets property id 0, which makes ObjectBox skip that slot. This holds for
		// every string below.
		int __id = subTvboxUrlName != null ? DbLiveCursor.__ID_subTvboxUrlName : 0;
		String subTvboxUrl = entity.getSubTvboxUrl();
		int __id2 = subTvboxUrl != null ? DbLiveCursor.__ID_subTvboxUrl : 0;
		String subLiveUrlName = entity.getSubLiveUrlName();
		int __id3 = subLiveUrlName != null ? DbLiveCursor.__ID_subLiveUrlName : 0;
		String subLiveUrl = entity.getSubLiveUrl();
		int __id4 = subLiveUrl != null ? DbLiveCursor.__ID_subLiveUrl : 0;
		// Flag 1 opens the put. The key stays 0 until the completing call.
		collect400000(this.cursor, 0, 1, __id, subTvboxUrlName, __id2, subTvboxUrl, __id3, subLiveUrlName, __id4, subLiveUrl
		);
		String epg = entity.getEpg();
		int __id5 = epg != null ? DbLiveCursor.__ID_epg : 0;
		String logo = entity.getLogo();
		int __id6 = logo != null ? DbLiveCursor.__ID_logo : 0;
		String name = entity.getName();
		int __id7 = name != null ? DbLiveCursor.__ID_name : 0;
		String ua = entity.getUa();
		int __id8 = ua != null ? DbLiveCursor.__ID_ua : 0;
		// Flag 0 continues the put with epg, logo, name and ua.
		collect400000(this.cursor, 0, 0, __id5, epg, __id6, logo, __id7, name, __id8, ua
		);

		// note does not fit in the first two batches, so it goes into the first string slot of the
		// completing call.
		String note = entity.getNote();
		int __id9 = note != null ? DbLiveCursor.__ID_note : 0;
		Boolean enable = entity.getEnable();
		// Flag 2 completes the put with entity.getId() as the key. updateTime, createTime and
		// playerType fill the long slots, and type, sort and enable fill the int slots. enable is
		// written as 1 or 0 only when it is not null: Boolean.TRUE gives (__ID_enable, 1),
		// Boolean.FALSE gives (__ID_enable, 0), and null gives (0, 0), which leaves it unset.
		long id = collect313311(this.cursor, entity.getId(), 2, __id9, note, 0, null, 0, null, 0, null, DbLiveCursor.__ID_updateTime, entity.getUpdateTime(), DbLiveCursor.__ID_createTime, entity.getCreateTime(), DbLiveCursor.__ID_playerType, entity.getPlayerType(), DbLiveCursor.__ID_type, entity.getType(), DbLiveCursor.__ID_sort, entity.getSort(), enable != null ? (DbLiveCursor.__ID_enable) : 0, enable != null && enable ? 1 : 0, 0, 0, 0, 0
		);
		// The assigned or existing id is copied back onto the entity.
		entity.setId(id);
		return id;
	}
}
