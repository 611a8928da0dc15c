/*
 * Defines the SQLite schema for nine tables at schema version 30. It opens the database through
 * the helper factory carried by the configuration and hands out one lazily created data access
 * object of each kind. When the database opens, the RoomOpenHelper delegate either creates every
 * table and stores the identity hash, or compares each existing table column by column with the
 * expected layout and stops at the first mismatch. Every open also turns on foreign key
 * enforcement and starts the invalidation tracker, which watches the same nine tables. The seven
 * DAO getters all lock on the database instance itself, and each keeps its object in a volatile
 * field.
 */
package com.fenbevex.tusky.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import dao.AccountDao;
import dao.AccountDaoImpl;
import dao.ChatDao;
import dao.ChatDaoImpl;
import app.conversation.db.ConversationDao;
import dao.ConversationDaoBase;
import dao.ConversationDaoBaseImpl;
import app.conversation.db.ConversationDaoImpl;
import dao.StatusDao;
import dao.StatusDaoImpl;
import app.conversation.db.TootDao;
import app.conversation.db.TootDaoImpl;

import draft.DraftDao;
import draft.DraftDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import util.SqlUtil;

/**
 * Implements the DAO accessors of AppDatabase and the table hooks that RoomDatabase calls. The
 * CREATE statements in createAllTables and the expected layouts in onValidateSchema describe the
 * same schema. A column, index or key changed in only one of them makes validation fail on every
 * later open of an existing database.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the TootDaoImpl returned by timelineDao(). It is null until the first call and is then
   * set once under the lock. Because the field is volatile, a thread that reads it without taking
   * the lock still sees a fully constructed object.
   */
  public volatile TootDaoImpl timelineDao;

  /**
   * Holds the AccountDaoImpl returned by accountDao(). It is null until first requested and is
   * filled by the same locked, checked-twice pattern as every other cache here.
   */
  public volatile AccountDaoImpl accountDao;

  /**
   * Holds the DraftDaoImpl returned by draftDao(). It is null until the first call.
   */
  public volatile DraftDaoImpl draftDao;

  /**
   * Holds a ConversationDaoImpl, which instanceDao() returns as its ConversationDao interface. It
   * is null until the first call.
   */
  public volatile ConversationDaoImpl instanceDao;

  /**
   * Holds the ChatDaoImpl returned by chatDao(). It is null until the first call.
   */
  public volatile ChatDaoImpl chatDao;

  /**
   * Holds a ConversationDaoBaseImpl, which conversationDao() returns as ConversationDaoBase. It is
   * null until the first call.
   */
  public volatile ConversationDaoBaseImpl conversationDao;

  /**
   * Holds the StatusDaoImpl returned by statusDao(). It is null until the first call.
   */
  public volatile StatusDaoImpl statusDao;

  /**
   * Builds the tracker that records writes to the named tables so that observers of those tables
   * can be told their data changed. The names must match the CREATE TABLE statements exactly. A
   * table left out of this list could still be written, but no change notification would follow.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Sized zero and left empty because no table's changes are reported under another table's
    // name. Each write is reported under the table it touched.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Left empty because the schema declares no views, so no view depends on a set of underlying
    // tables.
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same nine tables that createAllTables creates and dropAllTables removes. The list
    // does not include room_master_table, so writes to the identity row notify no one.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "TootEntity","DraftEntity","AccountEntity","InstanceEntity","TimelineStatusEntity","TimelineAccountEntity","ConversationEntity","ChatEntity","ChatMessageEntity");
  }

  /**
   * Wraps the schema callbacks in a RoomOpenHelper and asks the factory from the configuration for
   * the SQLite helper. Nothing is opened here: the callbacks below run later, when the helper
   * first hands out a database, and at that point creation, migration or validation happens.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Declares schema version 30. RoomOpenHelper compares this with the stored version to choose
    // between creating, migrating or only validating. The first string passed after this delegate
    // is the identity hash, the same one written into room_master_table. The second is passed as
    // the legacy hash accepted by older databases.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(30) {
      // Runs for a brand-new database and again after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so a table that is already present is left
      // as it is instead of raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // TootEntity and DraftEntity use autoincrementing integer keys, so deleted ids are not
        // handed out again. The unique index on AccountEntity makes a second row with the same
        // domain and accountId pair fail to insert, even though each row has its own id.
        SqlUtil.execAll(db, 
                        "CREATE TABLE IF NOT EXISTS `TootEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `urls` TEXT, `descriptions` TEXT, `contentWarning` TEXT, `inReplyToId` TEXT, `inReplyToText` TEXT, `inReplyToUsername` TEXT, `visibility` INTEGER, `poll` TEXT, `formattingSyntax` TEXT NOT NULL, `markdownMode` INTEGER)", 
                        "CREATE TABLE IF NOT EXISTS `DraftEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `inReplyToId` TEXT, `content` TEXT, `contentWarning` TEXT, `sensitive` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `attachments` TEXT NOT NULL, `poll` TEXT, `formattingSyntax` TEXT NOT NULL, `failedToSend` INTEGER NOT NULL)", 
                        "CREATE TABLE IF NOT EXISTS `AccountEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `domain` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `accountId` TEXT NOT NULL, `username` TEXT NOT NULL, `displayName` TEXT NOT NULL, `profilePictureUrl` TEXT, `notificationsEnabled` INTEGER NOT NULL, `notificationsStreamingEnabled` INTEGER NOT NULL, `notificationsMentioned` INTEGER NOT NULL, `notificationsFollowed` INTEGER NOT NULL, `notificationsFollowRequested` INTEGER NOT NULL, `notificationsReblogged` INTEGER NOT NULL, `notificationsFavorited` INTEGER NOT NULL, `notificationsPolls` INTEGER NOT NULL, `notificationsEmojiReactions` INTEGER NOT NULL, `notificationsChatMessages` INTEGER NOT NULL, `notificationsSubscriptions` INTEGER NOT NULL, `notificationsMove` INTEGER NOT NULL, `notificationSound` INTEGER NOT NULL, `notificationVibration` INTEGER NOT NULL, `notificationLight` INTEGER NOT NULL, `defaultPostPrivacy` INTEGER NOT NULL, `defaultMediaSensitivity` INTEGER NOT NULL, `alwaysShowSensitiveMedia` INTEGER NOT NULL, `alwaysOpenSpoiler` INTEGER NOT NULL, `mediaPreviewEnabled` INTEGER NOT NULL, `lastNotificationId` TEXT NOT NULL, `activeNotifications` TEXT NOT NULL, `emojis` TEXT NOT NULL, `tabPreferences` TEXT NOT NULL, `notificationsFilter` TEXT NOT NULL, `defaultFormattingSyntax` TEXT NOT NULL)", 
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_AccountEntity_domain_accountId` ON `AccountEntity` (`domain`, `accountId`)");
        // TimelineStatusEntity is keyed by serverId together with timelineUserId. Its foreign key
        // points at TimelineAccountEntity, which is created after it. SQLite checks foreign keys
        // only when rows change, so this order is accepted. Because the action is NO ACTION,
        // deleting an account row that a status still references fails once enforcement is on. The
        // index on the two child columns lets SQLite find referencing statuses without scanning
        // the whole table.
        SqlUtil.execAll(db, 
                        "CREATE TABLE IF NOT EXISTS `InstanceEntity` (`instance` TEXT NOT NULL, `emojiList` TEXT, `maximumTootCharacters` INTEGER, `maxPollOptions` INTEGER, `maxPollOptionLength` INTEGER, `maxBioLength` INTEGER, `maxBioFields` INTEGER, `version` TEXT, `chatLimit` INTEGER, PRIMARY KEY(`instance`))", 
                        "CREATE TABLE IF NOT EXISTS `TimelineStatusEntity` (`serverId` TEXT NOT NULL, `url` TEXT, `timelineUserId` INTEGER NOT NULL, `authorServerId` TEXT, `inReplyToId` TEXT, `inReplyToAccountId` TEXT, `content` TEXT, `createdAt` INTEGER NOT NULL, `editedAt` INTEGER, `emojis` TEXT, `reblogsCount` INTEGER NOT NULL, `favouritesCount` INTEGER NOT NULL, `reblogged` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `favourited` INTEGER NOT NULL, `sensitive` INTEGER NOT NULL, `spoilerText` TEXT, `visibility` INTEGER, `attachments` TEXT, `mentions` TEXT, `application` TEXT, `reblogServerId` TEXT, `reblogAccountId` TEXT, `poll` TEXT, `pleroma` TEXT, PRIMARY KEY(`serverId`, `timelineUserId`), FOREIGN KEY(`authorServerId`, `timelineUserId`) REFERENCES `TimelineAccountEntity`(`serverId`, `timelineUserId`) ON UPDATE NO ACTION ON DELETE NO ACTION )", 
                        "CREATE INDEX IF NOT EXISTS `index_TimelineStatusEntity_authorServerId_timelineUserId` ON `TimelineStatusEntity` (`authorServerId`, `timelineUserId`)", 
                        "CREATE TABLE IF NOT EXISTS `TimelineAccountEntity` (`serverId` TEXT NOT NULL, `timelineUserId` INTEGER NOT NULL, `localUsername` TEXT NOT NULL, `username` TEXT NOT NULL, `displayName` TEXT NOT NULL, `url` TEXT NOT NULL, `avatar` TEXT NOT NULL, `emojis` TEXT NOT NULL, `bot` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `timelineUserId`))");
        // ConversationEntity is keyed by id together with accountId, so one conversation id can be
        // stored once for each account. ChatEntity and ChatMessageEntity both key on localId plus
        // their own id. room_master_table comes last and keeps the identity row used on later
        // opens.
        SqlUtil.execAll(db, 
                        "CREATE TABLE IF NOT EXISTS `ConversationEntity` (`accountId` INTEGER NOT NULL, `id` TEXT NOT NULL, `accounts` TEXT NOT NULL, `unread` INTEGER NOT NULL, `s_id` TEXT NOT NULL, `s_url` TEXT, `s_inReplyToId` TEXT, `s_inReplyToAccountId` TEXT, `s_account` TEXT NOT NULL, `s_content` TEXT NOT NULL, `s_createdAt` INTEGER NOT NULL, `s_editedAt` INTEGER, `s_emojis` TEXT NOT NULL, `s_favouritesCount` INTEGER NOT NULL, `s_favourited` INTEGER NOT NULL, `s_bookmarked` INTEGER NOT NULL, `s_sensitive` INTEGER NOT NULL, `s_spoilerText` TEXT NOT NULL, `s_attachments` TEXT NOT NULL, `s_mentions` TEXT NOT NULL, `s_showingHiddenContent` INTEGER NOT NULL, `s_expanded` INTEGER NOT NULL, `s_collapsible` INTEGER NOT NULL, `s_collapsed` INTEGER NOT NULL, `s_poll` TEXT, PRIMARY KEY(`id`, `accountId`))", 
                        "CREATE TABLE IF NOT EXISTS `ChatEntity` (`localId` INTEGER NOT NULL, `chatId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `unread` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `lastMessageId` TEXT, PRIMARY KEY(`localId`, `chatId`))", 
                        "CREATE TABLE IF NOT EXISTS `ChatMessageEntity` (`localId` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `content` TEXT, `chatId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `attachment` TEXT, `emojis` TEXT NOT NULL, PRIMARY KEY(`localId`, `messageId`))", 
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, which is the same string passed to RoomOpenHelper below.
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
        // the row instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c72a82b673f91ed05b11c06bd80e7d41')");
      }

      // Used for destructive migration. It drops the nine entity tables and then tells each
      // registered callback that the data was destroyed. room_master_table is not dropped, and the
      // identity row is rewritten when createAllTables runs afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets each drop succeed when the table is absent, for example on a database
        // where only some tables were ever created.
        SqlUtil.execAll(db, 
                        "DROP TABLE IF EXISTS `TootEntity`", 
                        "DROP TABLE IF EXISTS `DraftEntity`", 
                        "DROP TABLE IF EXISTS `AccountEntity`", 
                        "DROP TABLE IF EXISTS `InstanceEntity`");
        SqlUtil.execAll(db, 
                        "DROP TABLE IF EXISTS `TimelineStatusEntity`", 
                        "DROP TABLE IF EXISTS `TimelineAccountEntity`", 
                        "DROP TABLE IF EXISTS `ConversationEntity`", 
                        "DROP TABLE IF EXISTS `ChatEntity`");
        // ChatMessageEntity is dropped on its own after the two batches, so all nine tables named
        // by the tracker are removed.
        db.execSQL("DROP TABLE IF EXISTS `ChatMessageEntity`");
        // Reads the callback list into a local once, so the null check and the loop work on the
        // same list. A null list means no callbacks were registered, and the loop is skipped.
        List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback sees the database after every entity table is gone, and before the
            // tables are created again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs for a new database only after its tables exist. It adds nothing of its own and passes
      // the database to every registered callback, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration. The callbacks are called last, so by
      // the time a registered onOpen runs, the connection is stored, foreign keys are enforced and
      // change tracking is ready.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Makes this connection the database's current one before tracking or callbacks use it.
        mDatabase = db;
        // SQLite starts each connection with foreign key checks off, so the setting is applied on
        // every open. Without it, the TimelineStatusEntity foreign key would be stored in the
        // schema but never enforced.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the nine tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing needs to be prepared before migrations run, so this hook does nothing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // Runs after migrations finish. It removes full-text-search sync triggers. None of the nine
      // tables here is a full-text table.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables one by one in a fixed order. For each, it builds the expected TableInfo,
      // reads the live table with TableInfo.read and compares the two with equals. At the first
      // difference it returns false with a message naming the table, the entity class and both
      // descriptions, and it does not check the tables after that one. It returns true only if all
      // nine tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column holds the name, SQL type, whether it is not null, its position in the
        // primary key (0 means it is not a key column) and its default value (null means none).
        // The map is sized for the twelve TootEntity columns.
        final HashMap<String, TableInfo.Column> _columnsTootEntity = new HashMap<String, TableInfo.Column>(12);
        // uid is the first and only primary key column and is not null, matching INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL in the CREATE statement.
        _columnsTootEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("descriptions", new TableInfo.Column("descriptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("contentWarning", new TableInfo.Column("contentWarning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("inReplyToId", new TableInfo.Column("inReplyToId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("inReplyToText", new TableInfo.Column("inReplyToText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("inReplyToUsername", new TableInfo.Column("inReplyToUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("visibility", new TableInfo.Column("visibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("poll", new TableInfo.Column("poll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Apart from uid, formattingSyntax is the only TootEntity column marked not null, matching
        // its TEXT NOT NULL declaration. Every other TootEntity column may hold null.
        _columnsTootEntity.put("formattingSyntax", new TableInfo.Column("formattingSyntax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTootEntity.put("markdownMode", new TableInfo.Column("markdownMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TootEntity is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTootEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTootEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTootEntity = new TableInfo("TootEntity", _columnsTootEntity, _foreignKeysTootEntity, _indicesTootEntity);
        // Reads the columns, foreign keys and indices that the open database actually has for
        // TootEntity, so that they can be compared with the expected layout.
        final TableInfo _existingTootEntity = TableInfo.read(db, "TootEntity");
        if (!_infoTootEntity.equals(_existingTootEntity)) {
          // The caller fails the open with this text, which shows the expected and found layouts
          // one after the other so that the differing column is easy to spot.
          return new RoomOpenHelper.ValidationResult(false, "TootEntity(com.fenbevex.tusky.db.TootEntity).\n"
                  + " Expected:\n" + _infoTootEntity + "\n"
                  + " Found:\n" + _existingTootEntity);
        }
        // DraftEntity has eleven columns. Its accountId is a not-null INTEGER, and attachments and
        // formattingSyntax are not-null TEXT.
        final HashMap<String, TableInfo.Column> _columnsDraftEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsDraftEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("inReplyToId", new TableInfo.Column("inReplyToId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("contentWarning", new TableInfo.Column("contentWarning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("sensitive", new TableInfo.Column("sensitive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("poll", new TableInfo.Column("poll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("formattingSyntax", new TableInfo.Column("formattingSyntax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("failedToSend", new TableInfo.Column("failedToSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftEntity = new TableInfo("DraftEntity", _columnsDraftEntity, _foreignKeysDraftEntity, _indicesDraftEntity);
        // Reads the live DraftEntity table; any column that differs in type, nullability or key
        // position makes the equals check below fail.
        final TableInfo _existingDraftEntity = TableInfo.read(db, "DraftEntity");
        if (!_infoDraftEntity.equals(_existingDraftEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DraftEntity(com.fenbevex.tusky.db.DraftEntity).\n"
                  + " Expected:\n" + _infoDraftEntity + "\n"
                  + " Found:\n" + _existingDraftEntity);
        }
        // AccountEntity has thirty-four columns, so the map is sized to hold them all. Only
        // profilePictureUrl may be null; every other column is declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAccountEntity = new HashMap<String, TableInfo.Column>(34);
        _columnsAccountEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsEnabled", new TableInfo.Column("notificationsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsStreamingEnabled", new TableInfo.Column("notificationsStreamingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsMentioned", new TableInfo.Column("notificationsMentioned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsFollowed", new TableInfo.Column("notificationsFollowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsFollowRequested", new TableInfo.Column("notificationsFollowRequested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsReblogged", new TableInfo.Column("notificationsReblogged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsFavorited", new TableInfo.Column("notificationsFavorited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsPolls", new TableInfo.Column("notificationsPolls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsEmojiReactions", new TableInfo.Column("notificationsEmojiReactions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsChatMessages", new TableInfo.Column("notificationsChatMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsSubscriptions", new TableInfo.Column("notificationsSubscriptions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsMove", new TableInfo.Column("notificationsMove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationSound", new TableInfo.Column("notificationSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationVibration", new TableInfo.Column("notificationVibration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationLight", new TableInfo.Column("notificationLight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("defaultPostPrivacy", new TableInfo.Column("defaultPostPrivacy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("defaultMediaSensitivity", new TableInfo.Column("defaultMediaSensitivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("alwaysShowSensitiveMedia", new TableInfo.Column("alwaysShowSensitiveMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("alwaysOpenSpoiler", new TableInfo.Column("alwaysOpenSpoiler", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("mediaPreviewEnabled", new TableInfo.Column("mediaPreviewEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("lastNotificationId", new TableInfo.Column("lastNotificationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("activeNotifications", new TableInfo.Column("activeNotifications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("emojis", new TableInfo.Column("emojis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("tabPreferences", new TableInfo.Column("tabPreferences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("notificationsFilter", new TableInfo.Column("notificationsFilter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("defaultFormattingSyntax", new TableInfo.Column("defaultFormattingSyntax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
        // AccountEntity is the only table here with a unique index, so this set holds one entry.
        final HashSet<TableInfo.Index> _indicesAccountEntity = new HashSet<TableInfo.Index>(1);
        // The index is expected by name, marked unique (true), over domain then accountId, both
        // ascending. This matches the CREATE UNIQUE INDEX statement in createAllTables.
        _indicesAccountEntity.add(new TableInfo.Index("index_AccountEntity_domain_accountId", true, Arrays.asList("domain","accountId"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoAccountEntity = new TableInfo("AccountEntity", _columnsAccountEntity, _foreignKeysAccountEntity, _indicesAccountEntity);
        final TableInfo _existingAccountEntity = TableInfo.read(db, "AccountEntity");
        if (!_infoAccountEntity.equals(_existingAccountEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountEntity(com.fenbevex.tusky.db.AccountEntity).\n"
                  + " Expected:\n" + _infoAccountEntity + "\n"
                  + " Found:\n" + _existingAccountEntity);
        }
        // InstanceEntity is keyed by its text instance column alone, at key position 1. Every
        // other column may hold null.
        final HashMap<String, TableInfo.Column> _columnsInstanceEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsInstanceEntity.put("instance", new TableInfo.Column("instance", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstanceEntity.put("emojiList", new TableInfo.Column("emojiList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstanceEntity.put("maximumTootCharacters", new TableInfo.Column("maximumTootCharacters", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstanceEntity.put("maxPollOptions", new TableInfo.Column("maxPollOptions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstanceEntity.put("maxPollOptionLength", new TableInfo.Column("maxPollOptionLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstanceEntity.put("maxBioLength", new TableInfo.Column("maxBioLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstanceEntity.put("maxBioFields", new TableInfo.Column("maxBioFields", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstanceEntity.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstanceEntity.put("chatLimit", new TableInfo.Column("chatLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstanceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstanceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstanceEntity = new TableInfo("InstanceEntity", _columnsInstanceEntity, _foreignKeysInstanceEntity, _indicesInstanceEntity);
        final TableInfo _existingInstanceEntity = TableInfo.read(db, "InstanceEntity");
        if (!_infoInstanceEntity.equals(_existingInstanceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "InstanceEntity(com.fenbevex.tusky.components.instance.data.models.entity.InstanceEntity).\n"
                  + " Expected:\n" + _infoInstanceEntity + "\n"
                  + " Found:\n" + _existingInstanceEntity);
        }
        // TimelineStatusEntity has twenty-five columns. Its key spans serverId at position 1 and
        // timelineUserId at position 2, the same order as PRIMARY KEY(`serverId`,
        // `timelineUserId`).
        final HashMap<String, TableInfo.Column> _columnsTimelineStatusEntity = new HashMap<String, TableInfo.Column>(25);
        _columnsTimelineStatusEntity.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The INTEGER key column that shares its name with the referenced column in
        // TimelineAccountEntity, which ties each status row to one timeline user.
        _columnsTimelineStatusEntity.put("timelineUserId", new TableInfo.Column("timelineUserId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("authorServerId", new TableInfo.Column("authorServerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("inReplyToId", new TableInfo.Column("inReplyToId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("inReplyToAccountId", new TableInfo.Column("inReplyToAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("editedAt", new TableInfo.Column("editedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("emojis", new TableInfo.Column("emojis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("reblogsCount", new TableInfo.Column("reblogsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("favouritesCount", new TableInfo.Column("favouritesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("reblogged", new TableInfo.Column("reblogged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("favourited", new TableInfo.Column("favourited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("sensitive", new TableInfo.Column("sensitive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("spoilerText", new TableInfo.Column("spoilerText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("visibility", new TableInfo.Column("visibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("mentions", new TableInfo.Column("mentions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("application", new TableInfo.Column("application", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("reblogServerId", new TableInfo.Column("reblogServerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("reblogAccountId", new TableInfo.Column("reblogAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("poll", new TableInfo.Column("poll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineStatusEntity.put("pleroma", new TableInfo.Column("pleroma", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only table with a foreign key, so the set is sized for one entry.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimelineStatusEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the delete action, the update action, the local
        // columns and the referenced columns. Columns pair by position: authorServerId refers to
        // serverId, and timelineUserId refers to timelineUserId.
        _foreignKeysTimelineStatusEntity.add(new TableInfo.ForeignKey("TimelineAccountEntity", "NO ACTION", "NO ACTION", Arrays.asList("authorServerId","timelineUserId"), Arrays.asList("serverId","timelineUserId")));
        final HashSet<TableInfo.Index> _indicesTimelineStatusEntity = new HashSet<TableInfo.Index>(1);
        // A non-unique (false) index over the two foreign key columns, matching the CREATE INDEX
        // statement.
        _indicesTimelineStatusEntity.add(new TableInfo.Index("index_TimelineStatusEntity_authorServerId_timelineUserId", false, Arrays.asList("authorServerId","timelineUserId"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoTimelineStatusEntity = new TableInfo("TimelineStatusEntity", _columnsTimelineStatusEntity, _foreignKeysTimelineStatusEntity, _indicesTimelineStatusEntity);
        final TableInfo _existingTimelineStatusEntity = TableInfo.read(db, "TimelineStatusEntity");
        if (!_infoTimelineStatusEntity.equals(_existingTimelineStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TimelineStatusEntity(com.fenbevex.tusky.db.TimelineStatusEntity).\n"
                  + " Expected:\n" + _infoTimelineStatusEntity + "\n"
                  + " Found:\n" + _existingTimelineStatusEntity);
        }
        // The key of TimelineAccountEntity is serverId at position 1 and timelineUserId at
        // position 2, which are the columns the status foreign key points to. SQLite requires a
        // parent key to be a primary key or unique index, so changing this key would break writes
        // to TimelineStatusEntity.
        final HashMap<String, TableInfo.Column> _columnsTimelineAccountEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsTimelineAccountEntity.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineAccountEntity.put("timelineUserId", new TableInfo.Column("timelineUserId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineAccountEntity.put("localUsername", new TableInfo.Column("localUsername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineAccountEntity.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineAccountEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineAccountEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineAccountEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineAccountEntity.put("emojis", new TableInfo.Column("emojis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineAccountEntity.put("bot", new TableInfo.Column("bot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimelineAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimelineAccountEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimelineAccountEntity = new TableInfo("TimelineAccountEntity", _columnsTimelineAccountEntity, _foreignKeysTimelineAccountEntity, _indicesTimelineAccountEntity);
        final TableInfo _existingTimelineAccountEntity = TableInfo.read(db, "TimelineAccountEntity");
        if (!_infoTimelineAccountEntity.equals(_existingTimelineAccountEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TimelineAccountEntity(com.fenbevex.tusky.db.TimelineAccountEntity).\n"
                  + " Expected:\n" + _infoTimelineAccountEntity + "\n"
                  + " Found:\n" + _existingTimelineAccountEntity);
        }
        // ConversationEntity has twenty-five columns, most of them prefixed s_.
        final HashMap<String, TableInfo.Column> _columnsConversationEntity = new HashMap<String, TableInfo.Column>(25);
        // accountId is declared first but sits at key position 2, and id sits at position 1. Key
        // positions follow PRIMARY KEY(`id`, `accountId`), not the order in which the columns are
        // declared.
        _columnsConversationEntity.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("accounts", new TableInfo.Column("accounts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_id", new TableInfo.Column("s_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_url", new TableInfo.Column("s_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_inReplyToId", new TableInfo.Column("s_inReplyToId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_inReplyToAccountId", new TableInfo.Column("s_inReplyToAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_account", new TableInfo.Column("s_account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_content", new TableInfo.Column("s_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_createdAt", new TableInfo.Column("s_createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_editedAt", new TableInfo.Column("s_editedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_emojis", new TableInfo.Column("s_emojis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_favouritesCount", new TableInfo.Column("s_favouritesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_favourited", new TableInfo.Column("s_favourited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_bookmarked", new TableInfo.Column("s_bookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_sensitive", new TableInfo.Column("s_sensitive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_spoilerText", new TableInfo.Column("s_spoilerText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_attachments", new TableInfo.Column("s_attachments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_mentions", new TableInfo.Column("s_mentions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_showingHiddenContent", new TableInfo.Column("s_showingHiddenContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_expanded", new TableInfo.Column("s_expanded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_collapsible", new TableInfo.Column("s_collapsible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_collapsed", new TableInfo.Column("s_collapsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("s_poll", new TableInfo.Column("s_poll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationEntity = new TableInfo("ConversationEntity", _columnsConversationEntity, _foreignKeysConversationEntity, _indicesConversationEntity);
        final TableInfo _existingConversationEntity = TableInfo.read(db, "ConversationEntity");
        if (!_infoConversationEntity.equals(_existingConversationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationEntity(com.fenbevex.tusky.components.conversation.ConversationEntity).\n"
                  + " Expected:\n" + _infoConversationEntity + "\n"
                  + " Found:\n" + _existingConversationEntity);
        }
        // ChatEntity keys on localId at position 1 and chatId at position 2. Its accountId is
        // TEXT, while in ConversationEntity and DraftEntity it is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsChatEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsChatEntity.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("lastMessageId", new TableInfo.Column("lastMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatEntity = new TableInfo("ChatEntity", _columnsChatEntity, _foreignKeysChatEntity, _indicesChatEntity);
        final TableInfo _existingChatEntity = TableInfo.read(db, "ChatEntity");
        if (!_infoChatEntity.equals(_existingChatEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatEntity(com.fenbevex.tusky.db.ChatEntity).\n"
                  + " Expected:\n" + _infoChatEntity + "\n"
                  + " Found:\n" + _existingChatEntity);
        }
        // ChatMessageEntity keys on localId and messageId. Its chatId is a plain not-null column,
        // and no foreign key to ChatEntity is expected.
        final HashMap<String, TableInfo.Column> _columnsChatMessageEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsChatMessageEntity.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("emojis", new TableInfo.Column("emojis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessageEntity = new TableInfo("ChatMessageEntity", _columnsChatMessageEntity, _foreignKeysChatMessageEntity, _indicesChatMessageEntity);
        final TableInfo _existingChatMessageEntity = TableInfo.read(db, "ChatMessageEntity");
        if (!_infoChatMessageEntity.equals(_existingChatMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessageEntity(com.fenbevex.tusky.db.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessageEntity + "\n"
                  + " Found:\n" + _existingChatMessageEntity);
        }
        // Reached only after all nine tables compare equal. A null message goes with a successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c72a82b673f91ed05b11c06bd80e7d41", "32217c08c8a01330139151c8cf0a89ce");
    // Passes the configuration's context and database name through unchanged and attaches the
    // RoomOpenHelper as the callback. With the platform SQLite helper, a null name means an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory held in the configuration, so the SQLite implementation
    // used is whichever one that factory builds.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns a new empty list on each call, so no version step is migrated automatically. The map
   * of specs is not read.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Left empty because no auto-migration spec class has to be supplied when the database is
    // built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each of the seven DAO interfaces to an empty list, meaning none of them requires a type
   * converter instance. The keys are the interface types, not the Impl classes that the getters
   * build.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TootDao.class, Collections.emptyList());
    _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
    _typeConvertersMap.put(DraftDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChatDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConversationDaoBase.class, Collections.emptyList());
    _typeConvertersMap.put(StatusDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns one shared AccountDaoImpl bound to this database. The first read skips the lock, and
   * once the field is set that read alone is enough. For example, when two threads call this at
   * the same moment, both see null, one enters the lock and builds the object, and the other
   * enters afterwards, finds it set and returns the same object.
   */
  @Override
  public AccountDao accountDao() {
    if (accountDao != null) {
      return accountDao;
    } else {
      synchronized(this) {
        // Checks again inside the lock because another thread may have created the object while
        // this one was waiting. Without this second check, two instances could be built, and one
        // caller would keep an object no one else sees.
        if(accountDao == null) {
          accountDao = new AccountDaoImpl(this);
        }
        return accountDao;
      }
    }
  }

  /**
   * Returns the shared ConversationDaoBaseImpl as ConversationDaoBase, built on first use. All
   * seven getters lock on this same database instance, so first calls to different getters briefly
   * wait for one another.
   */
  @Override
  public ConversationDaoBase conversationDao() {
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        if(conversationDao == null) {
          conversationDao = new ConversationDaoBaseImpl(this);
        }
        return conversationDao;
      }
    }
  }

  /**
   * Returns the shared ConversationDaoImpl as ConversationDao, using the same checked-twice
   * locking as accountDao().
   */
  @Override
  public ConversationDao instanceDao() {
    if (instanceDao != null) {
      return instanceDao;
    } else {
      synchronized(this) {
        if(instanceDao == null) {
          instanceDao = new ConversationDaoImpl(this);
        }
        return instanceDao;
      }
    }
  }

  /**
   * Returns the shared StatusDaoImpl, creating it on the first call inside the lock. Later calls
   * return the cached field and take no lock.
   */
  @Override
  public StatusDao statusDao() {
    if (statusDao != null) {
      return statusDao;
    } else {
      synchronized(this) {
        if(statusDao == null) {
          statusDao = new StatusDaoImpl(this);
        }
        return statusDao;
      }
    }
  }

  /**
   * Returns the shared DraftDaoImpl as DraftDao, building it once on first use with the same
   * pattern as the other getters.
   */
  @Override
  public DraftDao draftDao() {
    if (draftDao != null) {
      return draftDao;
    } else {
      synchronized(this) {
        if(draftDao == null) {
          draftDao = new DraftDaoImpl(this);
        }
        return draftDao;
      }
    }
  }

  /**
   * Returns the shared ChatDaoImpl as ChatDao, building it once on first use.
   */
  @Override
  public ChatDao chatDao() {
    if (chatDao != null) {
      return chatDao;
    } else {
      synchronized(this) {
        if(chatDao == null) {
          chatDao = new ChatDaoImpl(this);
        }
        return chatDao;
      }
    }
  }

  /**
   * Returns the shared TootDaoImpl as TootDao, building it once on first use. The object is held
   * in the timelineDao field, which createOpenHelper and the other getters never touch.
   */
  @Override
  public TootDao timelineDao() {
    if (timelineDao != null) {
      return timelineDao;
    } else {
      synchronized(this) {
        if(timelineDao == null) {
          timelineDao = new TootDaoImpl(this);
        }
        return timelineDao;
      }
    }
  }
}
