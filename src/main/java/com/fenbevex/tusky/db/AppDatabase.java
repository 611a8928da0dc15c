/*
 * Lists the seven abstract DAO accessors of the Room database. The method names don't follow the
 * types: instanceDao yields a ConversationDao, conversationDao a ConversationDaoBase, and
 * timelineDao a TootDao.
 */
package com.fenbevex.tusky.db;

import androidx.room.RoomDatabase;

import app.conversation.db.ConversationDao;
import app.conversation.db.TootDao;

import dao.AccountDao;
import dao.ChatDao;
import dao.ConversationDaoBase;
import dao.StatusDao;

import draft.DraftDao;

/**
 * The app's database. Room builds it by finding AppDatabase_Impl, which hands out one DAO of each
 * kind.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract AccountDao accountDao();

    public abstract ConversationDaoBase conversationDao();

    public abstract ConversationDao instanceDao();

    public abstract StatusDao statusDao();

    public abstract DraftDao draftDao();

    public abstract ChatDao chatDao();

    public abstract TootDao timelineDao();
}
