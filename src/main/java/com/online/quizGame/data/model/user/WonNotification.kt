package com.online.quizGame.data.model.user

import com.online.quizGame.data.model.dashboard.Congratulation

/** The won notifications of a contest user are the entries that ContestCongratsDialog lists. */
typealias WonNotification = Congratulation
