/*
 * Stores DbHistory entities with ObjectBox. put makes three native calls in a fixed order: two
 * batches of four nullable strings, then one completing call with current, createTime,
 * linePosition and partIndex, which returns the row id. getId reads the key through the getter
 * shared with DbHistoryProperties, and the nested factory gives each transaction its own cursor.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbHistory".
 */
public final class DbHistoryCursor extends Cursor<DbHistory> {

	public static final DbHistoryProperties.DbHistoryIdGetter idGetter = DbHistoryProperties.keyGetter;

	public static final int __ID_name = DbHistoryProperties.name.id;
	public static final int __ID_pic = DbHistoryProperties.pic.id;
	public static final int __ID_type = DbHistoryProperties.type.id;
	public static final int __ID_area = DbHistoryProperties.area.id;
	public static final int __ID_status = DbHistoryProperties.status.id;
	public static final int __ID_linePosition = DbHistoryProperties.linePosition.id;
	public static final int __ID_partName = DbHistoryProperties.partName.id;
	public static final int __ID_partIndex = DbHistoryProperties.partIndex.id;
	public static final int __ID_current = DbHistoryProperties.current.id;
	public static final int __ID_jsonStr = DbHistoryProperties.jsonStr.id;
	public static final int __ID_note = DbHistoryProperties.note.id;
	public static final int __ID_createTime = DbHistoryProperties.createTime.id;

	/** @internal */
	public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DbHistory> {
		@Override
		public Cursor<DbHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new DbHistoryCursor(tx, cursor, boxStore);
		}
	}

	/** Returns the entity's ID. */
	@Override
	public long getId(DbHistory entity) {
		return idGetter.getId(entity);
	}

	public DbHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbHistoryProperties.instance, boxStore);

	}

	/**
	 * Writes the entity's properties and stores the resulting ID back on the entity.
	 */
	@Override
	@SuppressWarnings("UnusedReturnValue")
	public long put(DbHistory entity) {
		String name = entity.getName();
		// If name is null, its id becomes 0 and ObjectBox leaves that property unset. All eight
		// string fields are handled this way.
		int __id = name != null ? DbHistoryCursor.__ID_name : 0;
		String pic = entity.getPic();
		int __id2 = pic != null ? DbHistoryCursor.__ID_pic : 0;
		String type = entity.getType();
		int __id3 = type != null ? DbHistoryCursor.__ID_type : 0;
		String area = entity.getArea();
		int __id4 = area != null ? DbHistoryCursor.__ID_area : 0;
		// Flag 1 opens the put. The key is 0 here because the real id is passed only when the put
		// completes.
		collect400000(this.cursor, 0, 1, __id, name, __id2, pic, __id3, type, __id4, area
		);
		String status = entity.getStatus();
		int __id5 = status != null ? DbHistoryCursor.__ID_status : 0;
		String partName = entity.getPartName();
		int __id6 = partName != null ? DbHistoryCursor.__ID_partName : 0;
		String jsonStr = entity.getJsonStr();
		int __id7 = jsonStr != null ? DbHistoryCursor.__ID_jsonStr : 0;
		String note = entity.getNote();
		int __id8 = note != null ? DbHistoryCursor.__ID_note : 0;
		// Flag 0 adds the second batch of strings to the same put.
		collect400000(this.cursor, 0, 0, __id5, status, __id6, partName, __id7, jsonStr, __id8, note
		);

		// These three boxed values may be null, so each is checked before being unboxed.
		Long current = entity.getCurrent();
		Integer linePosition = entity.getLinePosition();
		Integer partIndex = entity.getPartIndex();
		// Flag 2 completes the put using the call that has four long slots. linePosition and
		// partIndex are sent through long slots even though they are Integers. A null value sends
		// (0, 0), so for example a missing current writes no current value, while createTime is
		// always written.
		long id = collect004000(this.cursor, entity.getId(), 2, current != null ? DbHistoryCursor.__ID_current : 0, current != null ? current.longValue() : 0, DbHistoryCursor.__ID_createTime, entity.getCreateTime(), linePosition != null ? DbHistoryCursor.__ID_linePosition : 0, linePosition != null ? linePosition.intValue() : 0, partIndex != null ? DbHistoryCursor.__ID_partIndex : 0, partIndex != null ? partIndex.intValue() : 0
		);
		// Storing the returned id means a later put of the same object updates that row.
		entity.setId(id);
		return id;
	}

}
