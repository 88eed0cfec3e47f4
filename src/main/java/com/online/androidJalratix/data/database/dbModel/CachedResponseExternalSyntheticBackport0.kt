package com.online.androidJalratix.data.database.dbModel
